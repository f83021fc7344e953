// Stub server (part): a business error, answered as HTTP 200 {"code":1,"emsg":...,"ecode":...}.
package com.dordezo.stub;

final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final String ecode;

    Fail(String emsg) {
        this(emsg, "");
    }

    Fail(String emsg, String ecode) {
        super(emsg, null, false, false);
        this.ecode = ecode;
    }
}
