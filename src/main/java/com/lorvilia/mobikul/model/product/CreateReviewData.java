/*
 * Keeps the review form's nickname, summary and comment as data-binding observables, each with a
 * flag that is true only when the text is non-null and not blank after trimming. Each setter
 * stores the value, recomputes its flag and notifies the binding so the view refreshes.
 * isFormValidated runs all three setters again and then combines the flags.
 */
package com.lorvilia.mobikul.model.product;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.lorvilia.mobikul.BR;

/**
 * Review form state. Each setter validates its field as it stores it.
 */
public class CreateReviewData extends BaseObservable {

    private String nickName;
    private String summary;
    private String comment;
    /**
     * The flags start false, so a form that was never edited fails isFormValidated.
     */
    private boolean nickNameValidated;
    private boolean summaryValidated;
    private boolean commentValidated;

    @Bindable
    public String getNickName() {
        return nickName;
    }

    @Bindable
    public String getSummary() {
        return summary;
    }

    @Bindable
    public String getComment() {
        return comment;
    }

    public boolean isNickNameValidated() {
        return nickNameValidated;
    }

    public boolean isSummaryValidated() {
        return summaryValidated;
    }

    public boolean isCommentValidated() {
        return commentValidated;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        // Trimming makes whitespace-only text count as empty: "  " gives false, while " a " gives
        // true.
        nickNameValidated = nickName != null && !nickName.trim().isEmpty();
        // Uses the generated BR id so views bound to nickName read getNickName again.
        notifyPropertyChanged(BR.nickName);
    }

    public void setSummary(String summary) {
        this.summary = summary;
        summaryValidated = summary != null && !summary.trim().isEmpty();
        notifyPropertyChanged(BR.summary);
    }

    public void setComment(String comment) {
        this.comment = comment;
        commentValidated = comment != null && !comment.trim().isEmpty();
        notifyPropertyChanged(BR.comment);
    }

    /**
     * All three fields must be filled.
     */
    public boolean isFormValidated(Context context) {
        // Passing each field back through its setter recomputes every flag, including for fields
        // never set (a null nickName gives false), and sends one change notification per field.
        setNickName(nickName);
        setSummary(summary);
        setComment(comment);
        // True only if all three flags hold; one blank summary is enough to return false.
        return nickNameValidated && summaryValidated && commentValidated;
    }
}
