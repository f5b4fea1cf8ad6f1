/*
 * Declares the abstract binding base for a large product form. It holds final references to input
 * fields, labels, spinners, icons, three lists, radio controls, layouts, a scroll container and a
 * submit button, plus four bound variables. A subclass hands every view to the single constructor
 * in a fixed order, and the constructor copies each one into its field. The subclass must also
 * implement the four abstract setters. Only the product view model is exposed through a getter.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.ProductFormData;
import com.lorvilia.mobikulmp.seller.SellerProductImagePresenter;

public abstract class ProductFormBinding2 extends ViewDataBinding {

    /**
     * Each view field is public and final and is assigned once in the constructor, so callers can
     * read the views directly but cannot replace them.
     */
    public final EditText firstInput;
    public final TextView firstLabel;
    public final Spinner firstSpinner;
    public final TextView secondLabel;
    public final RecyclerView firstList;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final EditText secondInput;
    public final TextView fifthLabel;
    public final LinearLayout detailsLayout;
    public final EditText thirdInput;
    public final TextView sixthLabel;
    public final RecyclerView secondList;
    public final RelativeLayout headerLayout;
    public final EditText fourthInput;
    public final TextView seventhLabel;
    public final EditText fifthInput;
    public final TextView eighthLabel;
    public final EditText sixthInput;
    public final TextView ninthLabel;
    public final EditText seventhInput;
    public final TextView tenthLabel;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TextView eleventhLabel;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final TextView twelfthLabel;
    public final RelativeLayout footerLayout;
    public final ImageView fifthIcon;
    public final ImageView sixthIcon;
    public final TextView thirteenthLabel;
    public final RelativeLayout bodyLayout;
    public final ImageView seventhIcon;
    public final ImageView eighthIcon;
    public final TextView fourteenthLabel;
    public final RelativeLayout actionLayout;
    public final EditText eighthInput;
    public final TextView fifteenthLabel;
    public final Spinner secondSpinner;
    public final TextView sixteenthLabel;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final TextView seventeenthLabel;
    public final EditText ninthInput;
    public final TextView eighteenthLabel;
    public final RecyclerView thirdList;
    public final Button submitButton;
    public final NestedScrollView scrollContainer;
    public final EditText tenthInput;
    public final TextView nineteenthLabel;
    public final EditText eleventhInput;
    public final TextView twentiethLabel;
    public final EditText twelfthInput;
    public final EditText thirteenthInput;
    public final TextView twentyFirstLabel;
    public final EditText fourteenthInput;
    public final TextView twentySecondLabel;
    public final TextView twentyThirdLabel;
    public final Spinner thirdSpinner;
    public final TextView twentyFourthLabel;
    public final EditText fifteenthInput;
    public final TextView twentyFifthLabel;
    public final Spinner fourthSpinner;
    public final TextView twentySixthLabel;
    public final TextView twentySeventhLabel;
    public final Spinner fifthSpinner;
    public final TextView twentyEighthLabel;
    public final EditText sixteenthInput;
    public final RadioGroup optionGroup;
    public final TextView finalLabel;
    /**
     * Nothing in this class writes the four variables, so each stays null until a subclass setter
     * stores a value.
     */
    protected ProductFormData sellerModel;
    /**
     * Boxed, so null is a third state besides true and false; unboxing it without a check throws
     * NullPointerException.
     */
    protected Boolean enabledFlag;
    /**
     * Also boxed: null is a possible value distinct from 0.
     */
    protected Integer indexValue;
    /**
     * The only one of the four variables with a public getter.
     */
    protected SellerProductImagePresenter productViewModel;

    /**
     * Parameters are positional and many share a type. Passing two EditTexts or two TextViews in
     * swapped order still compiles, yet binds each field to the wrong view, so the argument order
     * must match the field list exactly.
     */
    protected ProductFormBinding2(DataBindingComponent bindingComponent, View root_, EditText firstInput, TextView firstLabel, Spinner firstSpinner,
      TextView secondLabel, RecyclerView firstList, TextView thirdLabel,
      TextView fourthLabel, EditText secondInput, TextView fifthLabel,
      LinearLayout detailsLayout, EditText thirdInput, TextView sixthLabel,
      RecyclerView secondList, RelativeLayout headerLayout, EditText fourthInput,
      TextView seventhLabel, EditText fifthInput, TextView eighthLabel,
      EditText sixthInput, TextView ninthLabel, EditText seventhInput,
      TextView tenthLabel, ImageView firstIcon, ImageView secondIcon,
      TextView eleventhLabel, ImageView thirdIcon, ImageView fourthIcon,
      TextView twelfthLabel, RelativeLayout footerLayout, ImageView fifthIcon,
      ImageView sixthIcon, TextView thirteenthLabel, RelativeLayout bodyLayout,
      ImageView seventhIcon, ImageView eighthIcon, TextView fourteenthLabel,
      RelativeLayout actionLayout, EditText eighthInput, TextView fifteenthLabel,
      Spinner secondSpinner, TextView sixteenthLabel, RadioButton firstRadio,
      RadioButton secondRadio, TextView seventeenthLabel, EditText ninthInput,
      TextView eighteenthLabel, RecyclerView thirdList, Button submitButton,
      NestedScrollView scrollContainer, EditText tenthInput, TextView nineteenthLabel,
      EditText eleventhInput, TextView twentiethLabel, EditText twelfthInput,
      EditText thirteenthInput, TextView twentyFirstLabel, EditText fourteenthInput,
      TextView twentySecondLabel, TextView twentyThirdLabel, Spinner thirdSpinner,
      TextView twentyFourthLabel, EditText fifteenthInput, TextView twentyFifthLabel,
      Spinner fourthSpinner, TextView twentySixthLabel, TextView twentySeventhLabel,
      Spinner fifthSpinner, TextView twentyEighthLabel, EditText sixteenthInput,
      RadioGroup optionGroup, TextView finalLabel) {
        // Reserves two observable slots, one more than the other bases here, for a subclass to
        // register its variables through.
        super(bindingComponent, root_, 2);
        // Each argument is assigned without a null check, so a null view passed in becomes a null
        // final field, and any later use of it throws.
        this.firstInput = firstInput;
        this.firstLabel = firstLabel;
        this.firstSpinner = firstSpinner;
        this.secondLabel = secondLabel;
        this.firstList = firstList;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.secondInput = secondInput;
        this.fifthLabel = fifthLabel;
        this.detailsLayout = detailsLayout;
        this.thirdInput = thirdInput;
        this.sixthLabel = sixthLabel;
        this.secondList = secondList;
        this.headerLayout = headerLayout;
        this.fourthInput = fourthInput;
        this.seventhLabel = seventhLabel;
        this.fifthInput = fifthInput;
        this.eighthLabel = eighthLabel;
        this.sixthInput = sixthInput;
        this.ninthLabel = ninthLabel;
        this.seventhInput = seventhInput;
        this.tenthLabel = tenthLabel;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.eleventhLabel = eleventhLabel;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.twelfthLabel = twelfthLabel;
        this.footerLayout = footerLayout;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.thirteenthLabel = thirteenthLabel;
        this.bodyLayout = bodyLayout;
        this.seventhIcon = seventhIcon;
        this.eighthIcon = eighthIcon;
        this.fourteenthLabel = fourteenthLabel;
        this.actionLayout = actionLayout;
        this.eighthInput = eighthInput;
        this.fifteenthLabel = fifteenthLabel;
        this.secondSpinner = secondSpinner;
        this.sixteenthLabel = sixteenthLabel;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.seventeenthLabel = seventeenthLabel;
        this.ninthInput = ninthInput;
        this.eighteenthLabel = eighteenthLabel;
        this.thirdList = thirdList;
        this.submitButton = submitButton;
        this.scrollContainer = scrollContainer;
        this.tenthInput = tenthInput;
        this.nineteenthLabel = nineteenthLabel;
        this.eleventhInput = eleventhInput;
        this.twentiethLabel = twentiethLabel;
        this.twelfthInput = twelfthInput;
        this.thirteenthInput = thirteenthInput;
        this.twentyFirstLabel = twentyFirstLabel;
        this.fourteenthInput = fourteenthInput;
        this.twentySecondLabel = twentySecondLabel;
        this.twentyThirdLabel = twentyThirdLabel;
        this.thirdSpinner = thirdSpinner;
        this.twentyFourthLabel = twentyFourthLabel;
        this.fifteenthInput = fifteenthInput;
        this.twentyFifthLabel = twentyFifthLabel;
        this.fourthSpinner = fourthSpinner;
        this.twentySixthLabel = twentySixthLabel;
        this.twentySeventhLabel = twentySeventhLabel;
        this.fifthSpinner = fifthSpinner;
        this.twentyEighthLabel = twentyEighthLabel;
        this.sixteenthInput = sixteenthInput;
        this.optionGroup = optionGroup;
        this.finalLabel = finalLabel;
    }

    /**
     * The base does nothing with the argument; storing it into sellerModel is left to the
     * subclass.
     */
    public abstract void setSellerModel(ProductFormData sellerModel);

    /**
     * The Boolean parameter lets callers pass null as well as true or false.
     */
    public abstract void setEnabledFlag(Boolean enabledFlag);

    /**
     * The Integer parameter likewise accepts null.
     */
    public abstract void setIndexValue(Integer indexValue);

    public abstract void setProductViewModel(SellerProductImagePresenter productViewModel);

    /**
     * Returns the field directly, which is null until a subclass setter assigns it.
     */
    public final SellerProductImagePresenter getProductViewModel() {
        return productViewModel;
    }

}
