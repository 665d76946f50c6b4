package unnamed;

public class SingleValueLoader extends a00<q00, SingleValueLoader.SingleValueLoaderArgs> {

    public q00 value;

    public SingleValueLoader(d00 factory) {
        super(factory);
    }

    @Override
    public void c(xz cache, String debugName, v10 id, SingleValueLoaderArgs args) {
        value = jz.c.f(id);
    }

    @Override
    public q00 d(xz cache, String debugName, v10 id, SingleValueLoaderArgs args) {
        q00 value = this.value;
        this.value = null;

        return value;
    }

    @Override
    public z80<tz> a(String key, v10 id, SingleValueLoaderArgs context) {
        return null;
    }

    public static class SingleValueLoaderArgs extends vz<q00> {}
}
