package com.lorvilia.mobikul.model.customer.signin;

import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply to a password reset request.
 */
public class SignInForgotPasswordResponse extends BaseModel {
}
