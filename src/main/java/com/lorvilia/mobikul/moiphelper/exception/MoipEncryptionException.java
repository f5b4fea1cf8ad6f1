package com.lorvilia.mobikul.moiphelper.exception;

/**
 * Exception for error in encryption.
 */
public class MoipEncryptionException extends Exception {

}
