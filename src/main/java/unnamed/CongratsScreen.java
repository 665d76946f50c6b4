/*
 * Modal dialog with a title image, wrapped message text and a Done button that plays a click sound
 * and closes the dialog.
 */
package unnamed;

public class CongratsScreen extends BaseDialog {
	
	public GameContext host;
	
	public CongratsScreen(GameContext host, String text) {
		
		this.host = host;
		
		ImageActor modal = new ImageActor(new NinePatchDrawable(new NinePatch(host.resources.getRegion("settings_1"), 20, 20, 100, 40)));
		modal.setSize(585f, 470f);
		
		// Calls passing 1 position the actor by its centre, which the half-height offsets below
		// rely on.
		modal.setPosition(360f, 640f, 1);
		
		addActor(modal);
		
		Actor congrats = new ImageActor(host.resources.getRegion("Congrats"));
		// Horizontally centred on the panel, with its top edge 40 units below the panel's top.
		congrats.setPosition(modal.getX() + modal.getWidth() / 2f, modal.getTop() - 40f - congrats.getHeight() / 2f, 1);
		
		addActor(congrats);
		
		TextActor label = new TextActor(text, new TextActor.TextStyle(host.font, Color.parse("#ffffff")));
		label.setWrap(true);
		// Wrapping width is 585 - 100 = 485, leaving 50 units of margin on each side.
		label.setWidth(modal.getWidth() - 100f);
		label.setAlignment(1);
		label.setPosition(360f, 640f, 1);
		
		addActor(label);
		
		Actor doneButton = new ImageActor(host.resources.getRegion("Done"));
		// The button's bottom edge sits 20 units above the panel's bottom edge.
		doneButton.setPosition(355f, modal.getY() + doneButton.getHeight() / 2f + 20f, 1);
		doneButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Stops the event so the click is not handled further.
				event.stop();
				
				host.animateClick(event.getTarget(), new Runnable() {
					@Override
					public void run() {
						SoundManager.playButtonPress();						
						CongratsScreen.this.dismiss();
					}
				});
			}
		});
		
		addActor(doneButton);
	}	
}
