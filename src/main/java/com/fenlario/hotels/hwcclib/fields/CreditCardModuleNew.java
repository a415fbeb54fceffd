/*
 * Builds a credit-card entry form as a vertical LinearLayout, with a full-width number field on
 * top and a row below holding the expiration and security-code fields in equal halves. Each field
 * is wrapped in an HwTextInputLayout that carries its hint, helper and error styling, and each
 * field is given a reference back to its wrapper. One CreditCardControllerNew, created in init
 * from the three fields, receives the forwarded calls for state saving, completeness, issuer
 * lookup, validation and listener registration. All four addView overloads share the same
 * child-count guard.
 */
package com.fenlario.hotels.hwcclib.fields;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.TextViewCompat;

import com.fenlario.hotels.hwcclib.CreditCardControllerNew;
import com.fenlario.hotels.hwcclib.CreditCardUtilities;
import com.fenlario.hotels.hwcclib.R;
import com.fenlario.hotels.hwcclib.fields.editNew.CreditCardExpirationEditField;
import com.fenlario.hotels.hwcclib.fields.editNew.CreditCardNumberEditField;
import com.fenlario.hotels.hwcclib.fields.editNew.CreditCardSecurityCodeEditField;
import com.fenlario.hotels.hwcclib.fields.editNew.HwTextInputLayout;
import com.fenlario.hotels.hwcclib.fields.editNew.ValidatingEditText;

public class CreditCardModuleNew extends LinearLayout {

   private CreditCardControllerNew mCreditCardController;

   private CreditCardNumberEditField mCreditCardNumber;

   private CreditCardExpirationEditField mCreditCardExpiration;

   private CreditCardSecurityCodeEditField mCreditCardSecurityCode;

   private LinearLayout mHorizontalLayout;

   /**
    * Runs once from the three-argument constructor, which the other two constructors chain to, so
    * every field below is set before any public method can be reached.
    */
   private void init(Context context, AttributeSet attrs) {
      setOrientation(VERTICAL);
      mHorizontalLayout = new LinearLayout(context);
      mHorizontalLayout.setOrientation(HORIZONTAL);
      mCreditCardNumber = new CreditCardNumberEditField(context);
      TextViewCompat.setTextAppearance(mCreditCardNumber, R.style.ValidatingEditTextAppearance);
      mCreditCardExpiration = new CreditCardExpirationEditField(context);
      // Keeps the field's own left and right padding but replaces top and bottom with dimension
      // resources, so only the vertical spacing of the expiration field differs from the other
      // two.
      mCreditCardExpiration.setPadding(mCreditCardExpiration.getPaddingLeft(), getResources().getDimensionPixelSize(R.dimen.com_fenlario_hwcclib_expiration_top_padding), mCreditCardExpiration.getPaddingRight(), getResources().getDimensionPixelSize(R.dimen.com_fenlario_hwcclib_expiration_bottom_underline_padding));
      TextViewCompat.setTextAppearance(mCreditCardExpiration, R.style.ValidatingEditTextAppearance);
      mCreditCardSecurityCode = new CreditCardSecurityCodeEditField(context);
      TextViewCompat.setTextAppearance(mCreditCardSecurityCode, R.style.ValidatingEditTextAppearance);
      // The controller needs the three fields already constructed, so it must come after them and
      // before anything that forwards to it.
      mCreditCardController = new CreditCardControllerNew(context, mCreditCardNumber, mCreditCardExpiration, mCreditCardSecurityCode);
      // Each field is wrapped and then told about its wrapper, so the field and its
      // HwTextInputLayout can reach each other.
      mHwTextInputLayoutCcNum = getHwTextInputLayout(context, attrs, R.string.credit_card_field_hint_text, mCreditCardNumber);
      mCreditCardNumber.setHwTextInputLayout(mHwTextInputLayoutCcNum);
      mHwTextInputLayoutCcExp = getHwTextInputLayout(context, attrs, R.string.expiration_field_hint_text, mCreditCardExpiration);
      mCreditCardExpiration.setHwTextInputLayout(mHwTextInputLayoutCcExp);
      mHwTextInputLayoutCcCvv = getHwTextInputLayout(context, attrs, R.string.security_code_field_hint_text, mCreditCardSecurityCode);
      mCreditCardSecurityCode.setHwTextInputLayout(mHwTextInputLayoutCcCvv);
      // This goes through the overridden addView(View, LayoutParams), so the child-count guard
      // also runs here, when the count is still zero.
      addView(mHwTextInputLayoutCcNum, getDefaultLayoutParams());
      // Both wrappers in the row get weight 1 and width 0, so they split the row's width evenly.
      LayoutParams layoutParams = getWeightedLayoutParams();
      mHorizontalLayout.addView(mHwTextInputLayoutCcExp, layoutParams);
      mHorizontalLayout.addView(mHwTextInputLayoutCcCvv, getWeightedLayoutParams());
      // After this the module holds two direct children: the number wrapper and the horizontal
      // row.
      addView(mHorizontalLayout);
   }

   /**
    * Each wrapper receives the module's own AttributeSet, so XML attributes set on the module also
    * reach all three wrappers, except the id, which stays with the module alone.
    */
   private HwTextInputLayout getHwTextInputLayout(Context context, AttributeSet attributeSet, int hintText,
         ValidatingEditText validatingEditText) {
      HwTextInputLayout hwTextInputLayout = new HwTextInputLayout(context, attributeSet);
      hwTextInputLayout.setId(View.NO_ID);
      hwTextInputLayout.addView(validatingEditText, getDefaultLayoutParams());
      hwTextInputLayout.setHintTextAppearance(R.style.HwTextInputHintTextAppearance);
      hwTextInputLayout.setHint(getResources().getString(hintText));
      hwTextInputLayout.setInputTextStyle(R.style.ValidatingEditTextStyle);
      hwTextInputLayout.setHelperTextAppearance(R.style.HwTextInputHintTextAppearance_Helper);
      hwTextInputLayout.setErrorEnabled(true);
      hwTextInputLayout.setErrorTextAppearance(R.style.HwTextInputHintTextAppearance_Error);
      return hwTextInputLayout;
   }

   @Override
   public void addView(View child, int index, ViewGroup.LayoutParams params) {
      // The check is strictly greater than MAX_CHILDREN (2), so an add throws only when three
      // children are already present; the message comes from a string resource.
      if (getChildCount() > MAX_CHILDREN) {
         throw new IllegalStateException(getResources().getString(R.string.error_max_children));
      } else {
         super.addView(child, index, params);
      }
   }

   @Override
   public void addView(View child, ViewGroup.LayoutParams params) {
      if (getChildCount() > MAX_CHILDREN) {
         throw new IllegalStateException(getResources().getString(R.string.error_max_children));
      } else {
         super.addView(child, params);
      }
   }

   @Override
   public void addView(View child, int width, int height) {
      if (getChildCount() > MAX_CHILDREN) {
         throw new IllegalStateException(getResources().getString(R.string.error_max_children));
      } else {
         super.addView(child, width, height);
      }
   }

   @Override
   public void addView(View child, int index) {
      if (getChildCount() > MAX_CHILDREN) {
         throw new IllegalStateException(getResources().getString(R.string.error_max_children));
      } else {
         super.addView(child, index);
      }
   }

   private LinearLayout.LayoutParams getDefaultLayoutParams() {
      return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
   }

   private LinearLayout.LayoutParams getWeightedLayoutParams() {
      // Width 0 with a weight lets LinearLayout hand out the row's width by weight, and TOP
      // gravity keeps the two fields aligned at the top.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, DEFAULT_CHILD_WEIGHT);
      layoutParams.gravity = Gravity.TOP;
      return layoutParams;
   }

   public CreditCardModuleNew(Context context) {
      this(context, null);
   }

   public CreditCardModuleNew(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public CreditCardModuleNew(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      init(context, attrs);
   }

   /**
    * Unlike View's own state hook, this takes a Bundle, so the host has to call it and
    * onRestoreSavedInstanceState itself.
    */
   public void onSaveInstanceState(Bundle outState) {
      mCreditCardController.onSaveInstanceState(outState);
   }

   public void onRestoreSavedInstanceState(Bundle inState) {
      mCreditCardController.onRestoreSavedInstanceState(inState);
   }

   public CreditCardControllerNew getCreditCardController() {
      return mCreditCardController;
   }

   public CreditCardNumberEditField getCreditCardNumberEditField() {
      return mCreditCardNumber;
   }

   public CreditCardExpirationEditField getCreditCardExpirationEditField() {
      return mCreditCardExpiration;
   }

   public CreditCardSecurityCodeEditField getCreditCardSecurityCodeEditField() {
      return mCreditCardSecurityCode;
   }

   public CreditCardUtilities.CardIssuer getCardIssuer() {
      return mCreditCardController.getCardIssuer();
   }

   public boolean isComplete() {
      return mCreditCardController.isComplete();
   }

   //Defaults to not forcing validation
   public void evaluateAll() {
      evaluateAll(false);
   }

   /**
    * The force flag reaches only the number and security-code checks, because evaluateExpDate
    * takes no argument.
    */
   public void evaluateAll(boolean forceValidation) {
      mCreditCardController.evaluateCreditCardNumber(forceValidation);
      mCreditCardController.evaluateExpDate();
      mCreditCardController.evaluateSecurityCode(forceValidation);
   }

   public void setCreditCardModelCompleteListener(CreditCardControllerNew.CreditCardModelCompleteListener ccEditFieldCompleteListener) {
      mCreditCardController.setCreditCardModelCompleteListener(ccEditFieldCompleteListener);
   }

   /**
    * Used by every addView overload as the limit that the current child count is compared against.
    */
   private static final int MAX_CHILDREN = 2;

   /**
    * Shared by both fields in the horizontal row, so their widths stay equal.
    */
   private static final int DEFAULT_CHILD_WEIGHT = 1;

   private HwTextInputLayout mHwTextInputLayoutCcNum;

   private HwTextInputLayout mHwTextInputLayoutCcExp;

   private HwTextInputLayout mHwTextInputLayoutCcCvv;

   /**
    * The typeface goes to the three wrappers rather than to the edit fields directly, and all
    * three are always non-null because init runs in every constructor.
    */
   public void setTypeFace(Typeface tp) {
      mHwTextInputLayoutCcNum.setTypeface(tp);
      mHwTextInputLayoutCcExp.setTypeface(tp);
      mHwTextInputLayoutCcCvv.setTypeface(tp);
   }

}
