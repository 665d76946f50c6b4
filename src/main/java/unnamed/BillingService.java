package unnamed;

/** The billing library's executor service, which names its threads through PlayBillingThreadFactory. */
public interface BillingService {
}
