package share;

/** The host's share helper (IAppDependencyService.getShareHelper). */
public class ShareHelper {
}
