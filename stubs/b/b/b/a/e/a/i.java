// Stand-in for one of the ad SDK's flags, with its default value.
package b.b.b.a.e.a;

public final class i<T> {
    public final T a;

    public i(T defaultValue) {
        this.a = defaultValue;
    }
}
