// Stand-in for the ad SDK's object wrapper, which hands an object to the SDK's services.
package b.b.b.a.c;

public final class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
