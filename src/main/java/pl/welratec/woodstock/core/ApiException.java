package pl.welratec.woodstock.core;

public class ApiException extends com.b.a.d.c.d_2 {

    /**
     * Extra detail kept apart from the message and returned by c().
     */
    private String details;

    public ApiException(String message, String details) {
        super(message);
        this.details = details;
    }

    @Override
    public String c() {
        return details;
    }
}
