/*
 * Provider that builds a new AssembledComponent on every get call from the values of three other
 * providers.
 */
package unnamed;

public final class CompositeProvider implements InstanceProvider {
  public final InstanceProvider firstProvider;
  public final InstanceProvider secondProvider;
  public final InstanceProvider thirdProvider;

  public CompositeProvider(
      InstanceProvider firstProvider, InstanceProvider secondProvider, InstanceProvider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public final Object get() {
    // The three providers are called in argument order. A value that is not of the expected
    // component type throws ClassCastException.
    return
        new AssembledComponent(
            (SourceComponent) firstProvider.get(),
            (StateComponent) secondProvider.get(),
            (TaskComponent) thirdProvider.get());
  }
}
