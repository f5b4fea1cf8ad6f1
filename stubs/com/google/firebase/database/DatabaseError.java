/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not
 * served here and needs Google services these machines lack. Data is kept in memory for the life
 * of the process; nothing reaches a server.
 */
package com.google.firebase.database;

/**
 * Why a listener was cancelled. The in-memory database never cancels one.
 */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
