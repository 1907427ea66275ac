// Stand-in for the Mobile Ads SDK's load error: a code and a message.
package g.b.b.b.a;

public final class l_2 {
    public final int code;
    public final String message;

    public l_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
