package ad;

/** The host's ad provider (IAppDependencyService.getAdProvider); ads are not part of this app. */
public interface AdProvider {
}
