package com.lorvilia.mobikulmp.form;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.BaseAskQuestionBinding;
import com.lorvilia.mobikulmp.model.FormViewModel;
import com.lorvilia.mobikulmp.seller.QuerySubmitHandler;
import com.youclub.app.R;

/**
 * Fragment to display the ask Question form to the buyer and send the data to {@link com.lorvilia.mobikulmp.seller.QuerySubmitHandler} for
 * execution of api and displaying the response to user
 *
 */
public class AskQuestionFragment extends android.support.v4.app.DialogFragment {

    // binding for loading layout
    public BaseAskQuestionBinding binding;

    /**
     * creates and returns a new AskQuestionFragment
     *
     * @return new AskQuestionFragment
     */
    public static AskQuestionFragment newInstance() {
        // No arguments bundle is set because the form needs no ids from the caller.
        AskQuestionFragment askQuestionFragment = new AskQuestionFragment();
        askQuestionFragment.setStyle(STYLE_NO_TITLE, 0);
        return askQuestionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ask_question_to_admin, container, false);
        binding.setModel(new FormViewModel(getContext()));
        // The handler is given the same model the layout binds to, read back from the binding, so
        // setModel must run first. It also gets this fragment so it can show the response.
        binding.setHandler(new QuerySubmitHandler(getContext(), binding.getModel(), this));
        return binding.getRoot();
    }
}
