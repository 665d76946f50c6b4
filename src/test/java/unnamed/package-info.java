/** Every test draws as the device would: Robolectric's native graphics. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package unnamed;

import org.robolectric.annotation.GraphicsMode;
