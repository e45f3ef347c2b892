package pay;

/** The host's payment service (IAppDependencyService.getPayService). */
public interface PayService {
}
