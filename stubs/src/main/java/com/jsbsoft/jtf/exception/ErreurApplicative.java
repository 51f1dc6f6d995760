// Stand-in for the host portal: an error shown to the user.
package com.jsbsoft.jtf.exception;

public class ErreurApplicative extends Exception {

    public ErreurApplicative(String message) {
        super(message);
    }
}
