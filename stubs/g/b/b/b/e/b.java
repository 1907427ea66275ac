// Stand-in for the Mobile Ads SDK's object wrapper: holds one object to hand across.
package g.b.b.b.e;

public final class b<T> {
    public final T value;

    public b(T value) {
        this.value = value;
    }
}
