// Stand-in for the ad SDK's initialisation-complete callback.
package b.b.b.a.a.v;

public interface c {
}
