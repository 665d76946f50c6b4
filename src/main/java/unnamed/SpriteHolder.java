/*
 * Draws a two-faced sprite that is split from one image region, shows the back face while a touch
 * is inside its bounds, and draws an optional animation frame and an optional overlay on top.
 * Getters read size, transform and bounds from the front sprite, and the position and scale
 * setters update both faces so they stay aligned. The touch test unprojects screen coordinates
 * through the game's camera.
 */
package unnamed;

public class SpriteHolder {

	public Point3 touchPoint;
	public GameContext game;
	public AdSlot overlay, frontSprite, backSprite;
	public FrameAnimation cardRef;
	public boolean initialized, flipped;

	public SpriteHolder(final ImageRegion sprite){
		touchPoint = new Point3();
		game = Engine.app.getApplicationListener();
		// Splits the region into left and right halves of equal width: a 200 by 100 region gives
		// two 100 by 100 tiles, sprites[0][0] for the front and sprites[0][1] for the back.
		final ImageRegion[][] sprites = sprite.split(sprite.getRegionWidth() / 2,
				sprite.getRegionHeight());
		frontSprite = new AdSlot(sprites[0][0]);
		backSprite = new AdSlot(sprites[0][1]);
		initialized = true;
	}

	public void draw(final Batch spriteBatch) {
		if(initialized){
			// The constructor always sets initialized, so every draw updates the facing from input
			// first.
			updateFacing();
		}
		if(!flipped){
			frontSprite.draw(spriteBatch);
		}
		else{
			backSprite.draw(spriteBatch);
		}
		if(cardRef != null){
			final ImageRegion frame = cardRef.getCurrentFrame();
			if(frame != null){
				// The animation frame and the overlay are drawn with the front sprite's position,
				// origin, size, scale and rotation, so they cover whichever face was drawn.
				spriteBatch.draw(frame, getX(), getY(), frontSprite.getOriginX(), frontSprite.getOriginY(), frontSprite.getWidth(),
						frontSprite.getHeight(), frontSprite.getScaleX(), frontSprite.getScaleY(), frontSprite.getRotation());
			}
		}
		if(overlay != null){
			spriteBatch.draw(overlay, getX(), getY(), frontSprite.getOriginX(), frontSprite.getOriginY(), frontSprite.getWidth(),
					frontSprite.getHeight(), frontSprite.getScaleX(), frontSprite.getScaleY(), frontSprite.getRotation());
		}
	}

	public Bounds getBounds() {
		return frontSprite.getBounds();
	}

	public Color getColor() {
		return frontSprite.getColor();
	}

	public float getHeight() {
		return frontSprite.getHeight();
	}

	public float getRotation() {
		return frontSprite.getRotation();
	}

	public float getScaleX() {
		return frontSprite.getScaleX();
	}

	public float getScaleY() {
		return frontSprite.getScaleY();
	}

	public float getWidth() {
		return frontSprite.getWidth();
	}

	public float getX() {
		return frontSprite.getX();
	}

	public float getY() {
		return frontSprite.getY();
	}

	public final void updateFacing(){
		// flipped is true only while the screen is touched inside the front sprite's bounds;
		// releasing the touch or moving it outside turns the front face back.
		if(Engine.input.isTouched()){
			touchPoint.set(Engine.input.getX(),
					Engine.input.getY(), 0);
			// Converts the touch from screen coordinates to world coordinates so it can be
			// compared with the sprite's bounds.
			game.camera.unproject(touchPoint);
			if(getBounds().contains(touchPoint.x, touchPoint.y)){
				flipped = true;
			}
			else{
				flipped = false;
			}
		}
		else{
			flipped = false;
		}
	}

	public void setScale(float scale){
		frontSprite.setScale(scale);
		backSprite.setScale(scale);
	}

	public void setPosition(float x, float y){
		setX(x);
		setY(y);
	}

	public void setSpritePosition(float x, float y){
		frontSprite.setPosition(x, y);
		// Only this setter checks backSprite for null; setX, setY and setScale use it directly.
		if(backSprite != null){
			backSprite.setPosition(x, y);
		}
	}

	public void setX(float x){
		frontSprite.setX(x);
		backSprite.setX(x);
	}

	public void setY(float y){
		frontSprite.setY(y);
		backSprite.setY(y);
	}
}
