/*
 * Builds a rating prompt and a follow-up feedback dialog and shows them on a stage.
 * RateDialogConfig collects actors, fonts and texts through chained setters, and buildDialog lays
 * them out into a RateDialog. RateDialogBuilder adds a RatingNode footer, click handling for each
 * button, and show rules kept in preferences keyed by the prefix. showIfEligible asks
 * ShowConditions whether enough time and launches have passed before showing the dialog. A
 * confirmed rating at or above the threshold notifies the listener, while a lower rating opens the
 * feedback form. Confirming a rating or declining stores a flag that stops later automatic
 * showing.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class RateDialog extends BaseDialog {

    /**
     * Setters must run before buildDialog, which lays out whatever actors are set at that moment.
     */
    public static class RateDialogConfig {

        public Actor titleLabel, messageLabel, footerView, positiveButton, neutralButton, negativeButton;
        public ImageActor background;
        public Drawable2 image;
        public Font titleFont;
        public Font messageFont;
        public String titleText = "Rate App";
        public String messageText = "Do you have one moment?\nHow much do you like this App?",  positiveText = "Confirm",
                negativeText = "No, sorry", neutralText = "Ask me later", feedbackEmail = "feedback@studio.example",
                feedbackTitle = "Any Suggestions?", feedbackMessage = "We want to improve the App with your help. Do " +
                        "you want to send an email with your suggestions?";
        /**
         * In showRatingDialog a rating at or above this value counts as positive. With 3, ratings
         * of 3 to 5 notify the listener, and ratings of 1 or 2 open the feedback form.
         */
        public int ratingThreshold = 3;

        /**
         * cancelable lets the back key dismiss the dialog, and dismissOnOutsideTouch dismisses it
         * when a click lands outside the background bounds; both are read when the event happens.
         */
        public boolean cancelable = true, dismissOnOutsideTouch = false;
        /**
         * These two fields pass text to the title label made by setTitleStyled. The label applies
         * the text on its next draw and then clears the flag.
         */
        public boolean feedbackRequested;
        public String pendingFeedback;
        public boolean autoDismiss;

        /**
         * Each config starts with a 600 by 450 solid-colour background. The pixel surface is
         * disposed as soon as the texture has been made from it, and only the texture is kept.
         */
        public RateDialogConfig() {

            Surface surface = new Surface(600, 450, Surface.PixelFormat.RGB565);

            surface.setBlendMode(Surface.BlendMode.SourceOver);
            surface.setColor(Color.parse("#107896"));
            surface.fill();

            Texture texture = new Texture(surface);

            surface.dispose();

            // Linear filtering smooths the background when it is drawn at a size other than 600 by
            // 450, for example after scaleBackground.
            texture.setFilter(Texture.FilterMode.Linear, Texture.FilterMode.Linear);
            background = new ImageActor(texture);
        }

        /**
         * Adds the background to the dialog and stacks the title, message and footer in a content
         * layout. Any buttons go in a row near the bottom of the background. Both layouts are
         * placed from the background's bounds, so background must not be null when this runs.
         */
        public RateDialog buildDialog() {
            RateDialog dialog = new RateDialog() {

                // The application listener is fetched once, when the dialog is created. It is told
                // when the dialog shows and when its out transition starts.
                public GameContext gameContext = Engine.app.getApplicationListener();

                @Override
                public void onBackPressed() {
                    if (cancelable)
                        dismiss();
                }

                @Override
                public BaseDialog show(Stage stage, Action action) {
                    gameContext.onShow();
                    return super.show(stage, action);
                }

                @Override
                public void applyOutTransition(Action action) {
                    super.applyOutTransition(action);
                    gameContext.onHide();
                }
            };

            LayoutBuilder builder = new LayoutBuilder();

            builder.setAlign(2);

            float spacing = 5;

            if (background != null) {
                // The content area is 95% of the background's width and 80% of its height, so a
                // 600 by 450 background gives 570 by 360.
                builder.setSize(background.getWidth() * 0.95f, background.getHeight() * 0.8f);

                background.setPosition(dialog.getWidth() / 2, dialog.getHeight() / 2, 1);
                dialog.addActor(background);
            }

            dialog.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent inputEvent, float x, float y) {

                    // Cancels the event, then dismisses only if outside dismissal is on and the
                    // point lies beyond any edge of the background. For example, x = -1 with the
                    // background at x 0 dismisses.
                    inputEvent.cancel();

                    if (dismissOnOutsideTouch && background != null && (x < background.getX() || x > background.getRight()
                            || y < background.getY() || y > background.getTop())) {
                        dialog.dismiss();
                    }
                }
            });

            if (titleLabel != null) {
                builder.cell(titleLabel).fillX().align(1).padBottom(spacing).end();
            }

            if (messageLabel != null) {
                // The message spans the full content width and gets top padding only when a title
                // sits above it.
                builder.cell(messageLabel).width(builder.getWidth()).fillY().padTop(titleLabel != null ? spacing : 0).end();
            }

            // The footer gets four spacings, 20 units, of padding above it.
            if (footerView != null)
                builder.cell(footerView).padTop(spacing * 4).align(1).end();

            // The button row is built only when at least one button is set.
            if (positiveButton != null || negativeButton != null || neutralButton != null) {
                LayoutBuilder buttonLayout = new LayoutBuilder();

                buttonLayout.setAlign(1);
                buttonLayout.setWidth(background.getWidth() * 0.95f);

                // The row height starts at 70, and each button that is present overwrites it in
                // order. The positive button's height wins when it exists, then the neutral
                // button's, then the negative button's.
                float cellHeight = 70f;

                if (negativeButton != null) {
                    buttonLayout.cell(negativeButton).height(negativeButton.getHeight()).expand().padRight(5);
                    cellHeight = negativeButton.getHeight();
                }

                if (neutralButton != null) {
                    buttonLayout.cell(neutralButton).height(neutralButton.getHeight()).expand().padRight(5);
                    cellHeight = neutralButton.getHeight();
                }

                if (positiveButton != null) {
                    LayoutCell cell = buttonLayout.cell(positiveButton).height(positiveButton.getHeight()).expand().padRight(5);
                    cellHeight = positiveButton.getHeight();

                    // A positive button on its own gets a different cell alignment from a shared
                    // row, and the whole row gets the same alignment once it has been added.
                    if (negativeButton == null && neutralButton == null)
                        cell.align(16);
                }

                // y is three spacings (15) above the background bottom plus half the row height.
                // With bottom 0 and 70-high buttons, y = 50. x is the dialog's middle.
                buttonLayout.setPosition(dialog.getWidth() / 2, background.getY() + spacing * 3 + cellHeight / 2, 1);

                dialog.addActor(buttonLayout);

                if (negativeButton == null && neutralButton == null) buttonLayout.setAlign(16);
            }

            // y is the background top less four spacings and half the layout height. A top of 450
            // and a height of 360 give 450 - 20 - 180 = 250.
            builder.setPosition(dialog.getWidth() / 2, background.getTop() - spacing * 4 - builder.getHeight() / 2,
                    1);

            dialog.addActor(builder);

            return dialog;
        }

        /**
         * This only sets flags. The new text appears the next time the title label draws, and only
         * when that label was made by setTitleStyled.
         */
        public void requestFeedback(String message) {
            feedbackRequested = true;
            pendingFeedback = message;
        }

        /**
         * Replaces the background, which drops any size set by an earlier scaleBackground, so set
         * the background first and scale it afterwards.
         */
        public RateDialogConfig setBackground(Drawable2 texture) {
            background = new ImageActor(texture);
            return this;
        }

        /**
         * Does nothing while background is null.
         */
        public RateDialogConfig scaleBackground(float width, float height) {
            if (background != null)
                background.setSize(width, height);

            return this;
        }

        public RateDialogConfig setFooterView(Actor footerView) {
            this.footerView = footerView;
            return this;
        }

        public void setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
        }

        /**
         * Uses white text.
         */
        public RateDialogConfig setMessage(String message, Font font) {
            return setMessageStyled(message, font, Color.parse("#ffffff"));
        }

        /**
         * The message label wraps, so long text breaks within the full content width that
         * buildDialog gives it.
         */
        public RateDialogConfig setMessageStyled(String message, Font font, Color color) {
            this.messageFont = font;
            messageLabel = new TextActor(message, new TextActor.TextStyle(font, color));
            ((TextActor)messageLabel).setAlignment(1);
            ((TextActor)messageLabel).setWrap(true);
            return this;
        }

        public RateDialogConfig setNegativeButtonIcon(AdSlot image){
            this.negativeButton = new ImageActor(image);
            this.buttonCount++;
            return this;
        }


        public RateDialogConfig setNegativeButtonSprite(Drawable2 icon) {
            this.negativeButton = new ImageActor(icon);
            this.buttonCount++;
            return this;
        }

        public RateDialogConfig setNegativeButtonStyled(String text, Font font, Color color, Drawable2 upRegion,
                                                        Drawable2 downRegion, Drawable2 selectedRegion, ClickListener negativeClick) {
            // The up, down and selected images may be null, as setNegativeButtonText passes them.
            ButtonNode.ButtonStyle buttonStyle = new ButtonNode.ButtonStyle(upRegion, downRegion, selectedRegion, font);

            buttonStyle.fontColor = color;

            return applyNegativeButton(text, buttonStyle, negativeClick);
        }

        public RateDialogConfig setNegativeButtonText(String text, Font font, ClickListener negativeClick) {
            return setNegativeButtonStyled(text, font, Color.parse("#ffffff"), null, null, null, negativeClick);
        }

        public RateDialogConfig applyNegativeButton(String text, ButtonNode.ButtonStyle style, ClickListener negativeClick) {
            // Replaces any earlier negative button. Listeners added to the old actor stay on that
            // actor.
            negativeButton = new ButtonNode(text, style);

            buttonCount ++;

            // With a null listener the button gets no click handler here; showRatingDialog and
            // showFeedbackForm add their own handlers.
            if (negativeClick != null) {
                negativeButton.addListener(negativeClick);
            }

            return this;
        }

        public RateDialogConfig setPositiveButtonIcon(AdSlot image) {
            this.positiveButton = new ImageActor(image);
            this.buttonCount++;
            return this;
        }


        public RateDialogConfig setPositiveButtonSprite(Drawable2 icon) {
            this.positiveButton = new ImageActor(icon);
            this.buttonCount++;
            return this;
        }

        public RateDialogConfig setPositiveButtonStyled(String text, Font font, Color color, Drawable2 upRegion, Drawable2 downRegion, Drawable2 selectedRegion, ClickListener positiveClick) {
            ButtonNode.ButtonStyle buttonStyle = new ButtonNode.ButtonStyle(upRegion, downRegion, selectedRegion, font);

            buttonStyle.fontColor = color;

            return applyPositiveButton(text, buttonStyle, positiveClick);
        }

        public RateDialogConfig setPositiveButtonText(String text, Font font, ClickListener positiveClick) {
            return setPositiveButtonStyled(text, font, Color.parse("#ffffff"), null, null, null, positiveClick);
        }

        public RateDialogConfig applyPositiveButton(String text, ButtonNode.ButtonStyle style, ClickListener positiveClick) {
            positiveButton = new ButtonNode(text, style);

            buttonCount ++;

            if (positiveClick != null) {
                positiveButton.addListener(positiveClick);
            }

            return this;
        }

        public RateDialogConfig setTitle(String text, Font font) {
            return setTitleStyled(text, font, Color.parse("#ffffff"));
        }

        public RateDialogConfig setTitleStyled(String text, Font font, Color color) {
            titleFont = font;
            // After each draw, the label checks for a pending feedback request and switches to the
            // pending text, so the change shows from the next frame.
            titleLabel = new TextActor(text, new TextActor.TextStyle(font, color)) {
                @Override
                public void draw(Batch batch, float alpha) {
                    super.draw(batch, alpha);

                    // The flag is cleared before setText so that each request is applied once.
                    if (isFeedbackRequested(RateDialogConfig.this)) {
                        setFeedbackRequested(RateDialogConfig.this, false);
                        setText(getPendingFeedback(RateDialogConfig.this));
                    }
                }
            };
            ((TextActor)titleLabel).setAlignment(1);
            return this;
        }

        public static boolean isFeedbackRequested(RateDialogConfig dialog) {
            return dialog.feedbackRequested;
        }

        public static boolean setFeedbackRequested(RateDialogConfig dialog, boolean value) {
            return dialog.feedbackRequested = value;
        }

        public static String getPendingFeedback(RateDialogConfig dialog) {
            return dialog.pendingFeedback;
        }

        /**
         * Every button setter increments this, including one that replaces an earlier button, so
         * setting the negative button twice gives 2.
         */
        public int buttonCount = 0;
    }

    /**
     * onFeedbackEmail receives the feedback address, the subject "Feedback " followed by appName,
     * and an empty body. onFeedbackReceived receives the builder's prefix after a positive rating.
     */
    public interface RateDialogListener {
        void onFeedbackEmail(String email, String subject, String body);

        void onFeedbackReceived(String prefix);
    }

    public static class RateDialogBuilder extends RateDialogConfig {

        public String prefix;
        public String appName;

        /**
         * initialDelayDays is used only when delayUnit is null. By default the three-day wait
         * comes from delayUnit and delayAmount.
         */
        public int initialDelayDays = 3;
        public TimeUnit delayUnit = TimeUnit.DAYS;
        public long delayAmount = 3;
        /**
         * With minLaunches 5 and launchInterval 2, the prompt can be due at launch counts 5, 7, 9
         * and so on.
         */
        public int minLaunches = 5;
        public int launchInterval = 2;
        public ImageActor content;
        public Font titleFont2, bodyFont;
        public RatingNode.RatingStyle ratingStyle;

        public RateDialogListener listener;
        /**
         * The positive, neutral and negative listeners of the last showRatingDialog, taken off the
         * shared buttons by the next one.
         */
        public final ClickListener[] ratingListeners = new ClickListener[3];
        /**
         * These are the feedback form's button labels. A String makes a text button, and a
         * Drawable2 or AdSlot makes an image button; any other type, or null, leaves that button
         * unset.
         */
        public Object positiveLabel = "Yes", negativeLabel = "No";

        public RateDialogBuilder(String appName, String prefix, Font titleFont2, Font bodyFont) {
            this.appName = appName;
            this.prefix = prefix;
            this.titleFont2 = titleFont2;
            this.bodyFont = bodyFont;
        }

        public RateDialogBuilder withBackground(Drawable2 texture) {
            super.setBackground(texture);
            return this;
        }

        public RateDialogBuilder withBackgroundScale(float width, float height) {
            super.scaleBackground(width, height);
            return this;
        }

        public RateDialogBuilder withContent(Drawable2 texture) {
            content = new ImageActor(texture);
            return this;
        }

        public RateDialogBuilder scaleContent(float width, float height) {
            if (content != null)
                content.setSize(width, height);

            return this;
        }

        public RateDialogBuilder withRatingThreshold(int threshold) {
            this.ratingThreshold = threshold;
            return this;
        }

        /**
         * Clears feedbackMessage because showFeedbackForm uses the image as its footer only when
         * there is no message.
         */
        public RateDialogBuilder withImage(Drawable2 icon) {
            this.feedbackMessage = null;
            this.image = icon;
            return this;
        }

        /**
         * Uses titleFont2, which was given to the constructor.
         */
        public RateDialogBuilder withTitle(String text) {
            super.setTitle(text, titleFont2);

            return this;
        }

        public RateDialogBuilder withNegativeLabel(Object label) {
            this.negativeLabel = label;
            return this;
        }

        public RateDialogBuilder withFeedbackTitle(String text) {
            this.feedbackTitle = text;
            return this;
        }

        /**
         * Returns the builder type so that chained calls keep access to the builder's own methods.
         */
        @Override
        public RateDialogBuilder setNegativeButtonSprite(Drawable2 icon) {
            this.negativeButton = new ImageActor(icon);
            this.buttonCount++;
            return this;
        }

        @Override
        public RateDialogBuilder setPositiveButtonSprite(Drawable2 icon) {
            this.positiveButton = new ImageActor(icon);
            this.buttonCount++;
            return this;
        }

        public RateDialogBuilder withPositiveLabel(Object label) {
            this.positiveLabel = label;
            return this;
        }

        public RateDialogBuilder withListener(RateDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public RateDialogBuilder withRatingStyle(RatingNode.RatingStyle style) {
            this.ratingStyle = style;
            return this;
        }

        /**
         * Returns false without recording a launch when the prefix is null, empty or blank, or
         * when the platform is neither Android nor Desktop. Otherwise a launch is recorded after
         * the check, so isDue sees the count from earlier calls. For example, with minLaunches 5,
         * the sixth call sees count 5 and can show.
         */
        public boolean showIfEligible(Stage stage, boolean debug_mode) {
            if (prefix == null || prefix.length() == 0 || prefix.trim().length() == 0)
                return false;

            if (Engine.app.getType() != AppBackend.PlatformType.Android && Engine.app.getType() != AppBackend.PlatformType.Desktop)
                return false;

            // Constructing ShowConditions stores the first-launch time if none has been saved yet.
            ShowConditions showConditions = new ShowConditions();
            System.out.println("debug : " + debug_mode);

            if (debug_mode) {

                showRatingDialog(stage);

                showConditions.recordLaunch();

                return true;

            } else {

                if (showConditions.isDue(initialDelayDays, delayUnit, delayAmount, minLaunches, launchInterval)) {

                    showRatingDialog(stage);

                    showConditions.recordLaunch();

                    return true;

                } else {

                    showConditions.recordLaunch();
                }

                return false;
            }
        }

        /**
         * Each call uses a fresh RatingNode as the footer, replacing any earlier footer, and
         * builds a new dialog whose listeners replace those of the earlier one on the buttons.
         */
        public final void showRatingDialog(Stage stage) {
            // Removes the listeners that the previous call added, which would otherwise also run
            // and act on the older dialog. On the first call the array holds only nulls.
            for (Actor button : new Actor[] {positiveButton, neutralButton, negativeButton})
                if (button != null) button.listeners.removeAll(Arrays.asList(ratingListeners));

            final RatingNode ratingView = new RatingNode();

            ratingView.setStyle(ratingStyle);

            // The footer has to be set before buildDialog, which lays it out.
            setFooterView(ratingView);

            final RateDialog dialog = super.buildDialog();

            if (positiveButton != null)
            {
                // The listener is kept at index 0 so that the next call can remove it.
                positiveButton.addListener(ratingListeners[0] = new ClickListener() {

                    @Override
                    public void clicked(InputEvent inputEvent, float x, float y) {
                        inputEvent.cancel();

                        // footerView is read at click time, so it is the RatingNode from the
                        // latest call.
                        if (footerView != null && footerView instanceof RatingNode) {
                            int rating = ((RatingNode) footerView).getRating();
                            // A rating of zero shows a message and returns before disabling or
                            // dismissing, so the dialog stays open.
                            if (rating == 0) {

                                Engine.app.getApplicationListener().showMessage("Please rate to confirm.");

                                return;
                            }

                            if (rating >= ratingThreshold) {
                                notifyFeedbackReceived(getPrefix(RateDialogBuilder.this));
                            }
                            else {
                                // Below the threshold, the feedback form opens only when
                                // feedbackEmail is set. Missing fonts are replaced with new Font
                                // instances.
                                if (feedbackEmail != null) {
                                    showFeedbackForm(getTitleFont(RateDialogBuilder.this) == null ? new Font() : getTitleFont(RateDialogBuilder.this),
                                            getBodyFont(RateDialogBuilder.this) == null ? new Font() : getBodyFont(RateDialogBuilder.this), dialog.getStage());
                                }
                            }
                        } else notifyFeedbackReceived(getPrefix(RateDialogBuilder.this));

                        // Stores the show flag as false, so isDue fails from then on.
                        new ShowConditions().disableShowing();

                        dialog.dismiss();
                    }
                });
            }

            // Neutral only dismisses and leaves the show rules untouched, so the prompt can come
            // back on a later eligible launch.
            if (neutralButton != null)
                neutralButton.addListener(ratingListeners[1] = new ClickListener() {

                    @Override
                    public void clicked(InputEvent inputEvent, float x, float y) {
                        inputEvent.cancel();
                        dialog.dismiss();
                    }
                });

            if (negativeButton != null)
                negativeButton.addListener(ratingListeners[2] = new ClickListener() {

                    @Override
                    public void clicked(InputEvent inputEvent, float x, float y) {
                        inputEvent.cancel();
                        // Declining turns showing off just as a confirmed rating does.
                        new ShowConditions().disableShowing();
                        dialog.dismiss();
                    }
                });

            dialog.show(stage);
        }

        public static String getPrefix(RateDialogBuilder dialog) {
            return dialog.prefix;
        }

        public static Font getTitleFont(RateDialogBuilder dialog) {
            return dialog.titleFont2;
        }

        public static Font getBodyFont(RateDialogBuilder dialog) {
            return dialog.bodyFont;
        }

        public void sendFeedbackEmail() {
            if (listener != null) {
                // Does nothing when no listener is set.
                listener.onFeedbackEmail(feedbackEmail, "Feedback " + appName, "");
            }
        }

        public void notifyFeedbackReceived(String prefix) {
            if (listener != null) {
                listener.onFeedbackReceived(prefix);
            }
        }

        /**
         * Builds a separate config rather than using this builder, so the rating dialog's actors
         * and listeners are not reused. Both buttons must end up set, because listeners are added
         * to them after the dialog is shown.
         */
        public void showFeedbackForm(Font titleFont, Font messageFont, Stage stage) {
            RateDialogConfig dialog = new RateDialogConfig();
            dialog.setAutoDismiss(true);

            // content replaces the background when set; otherwise the new config's default
            // background is used.
            if (content != null)
                dialog.background = content;

            if (feedbackTitle != null)
                dialog.setTitle(feedbackTitle, titleFont);

            // A message takes precedence over the image, and withImage clears the message so that
            // the image can show.
            if (feedbackMessage != null) {
                dialog.setMessage(feedbackMessage, messageFont);
            } else if (image != null) {
                dialog.setFooterView(new ImageActor(image));
            }

            if (positiveLabel != null && positiveLabel instanceof String)
                dialog.setPositiveButtonText((String) positiveLabel, messageFont, null);
            else if (positiveLabel != null && positiveLabel instanceof Drawable2)
                dialog.setPositiveButtonSprite((Drawable2) positiveLabel);
            else if (positiveLabel != null && positiveLabel instanceof AdSlot)
                dialog.setPositiveButtonIcon((AdSlot) positiveLabel);

            if (negativeLabel != null && negativeLabel instanceof String)
                dialog.setNegativeButtonText((String) negativeLabel, messageFont, null);
            else if (negativeLabel != null && negativeLabel instanceof Drawable2)
                dialog.setNegativeButtonSprite((Drawable2) negativeLabel);
            else if (negativeLabel != null && negativeLabel instanceof AdSlot)
                dialog.setNegativeButtonIcon((AdSlot) negativeLabel);

            // Shown first, then given listeners, because the buttons only exist once the config
            // has created them.
            BaseDialog rateDialog = dialog.buildDialog().show(stage);

            dialog.positiveButton.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    event.cancel();

                    sendFeedbackEmail();

                    rateDialog.dismiss();
                }
            });

            dialog.negativeButton.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    event.cancel();
                    rateDialog.dismiss();
                }
            });
        }

        @Override
        public void requestFeedback(String message) {
            super.requestFeedback(message);
        }

        /**
         * All state is stored in preferences named from the prefix: the first-launch time, the
         * launch count and the show flag. Each method reopens those preferences, so separate
         * instances share the same values.
         */
        public class ShowConditions {

            public ShowConditions() {

                initFirstLaunch();
            }

            /**
             * With a delayUnit, the wait is delay in that unit; otherwise it is initialDelayDays
             * in days. The time check, the launch count check and the show flag must all pass.
             */
            public boolean isDue(int initialDelayDays, TimeUnit delayUnit, long delay, int minLaunches, int launchInterval) {
                if (delayUnit != null)
                    return hasElapsedSince(delayUnit, delay) && hasEnoughLaunches(minLaunches, launchInterval)
                            && isShowEnabled();

                return hasElapsedDays(initialDelayDays) && hasEnoughLaunches(minLaunches, launchInterval)
                        && isShowEnabled();
            }

            @Deprecated
            public final boolean hasElapsedDays(int initialDelayDays) {
                Preferences pref = Engine.app.getPreferences(getPrefix(RateDialogBuilder.this) + "_dialog.prefs");
                long firstLaunchEpoch = pref.getLong(getPrefix(RateDialogBuilder.this) + "_dialog.days", -1);

                // -1 means no first-launch time has been saved, which gives false.
                if (firstLaunchEpoch != -1) {
                    // Converts days to milliseconds, and the 24L makes the product long so that
                    // large day counts don't overflow int. Three days gives 259,200,000.
                    long triggerEpoch = firstLaunchEpoch + (initialDelayDays * 24L * 60 * 60 * 1000);
                    return System.currentTimeMillis() >= triggerEpoch;

                } else return false;
            }

            public void disableShowing() {
                Preferences pref = Engine.app.getPreferences(getPrefix(RateDialogBuilder.this) + "_dialog.prefs");
                pref.putBoolean(getPrefix(RateDialogBuilder.this) + "_dialog.show", false).flush();
            }

            public void recordLaunch() {
                Preferences pref = Engine.app.getPreferences(getPrefix(RateDialogBuilder.this) + "_dialog.prefs");

                long launchCount = pref.getLong(getPrefix(RateDialogBuilder.this) + "_dialog.launches", 0);

                // Writes back the count plus one and flushes so that it persists immediately.
                Engine.app.getPreferences(getPrefix(RateDialogBuilder.this) + "_dialog.prefs").putLong(prefix + "_dialog.launches",
                        launchCount + 1).flush();
            }

            public final void initFirstLaunch() {
                Preferences pref = Engine.app.getPreferences(getPrefix(RateDialogBuilder.this) + "_dialog.prefs");

                long firstLaunchEpoch = pref.getLong(getPrefix(RateDialogBuilder.this) + "_dialog.days", -1);

                // Only the first construction ever stores the time; later ones keep the saved
                // value.
                if (firstLaunchEpoch == -1)
                    pref.putLong(getPrefix(RateDialogBuilder.this) + "_dialog.days", System.currentTimeMillis()).flush();
            }

            public final boolean isShowEnabled() {
                Preferences pref = Engine.app.getPreferences(getPrefix(RateDialogBuilder.this) + "_dialog.prefs");
                // Stays true until disableShowing stores false.
                return pref.getBoolean(getPrefix(RateDialogBuilder.this) + "_dialog.show", true);
            }

            public final boolean hasElapsedSince(TimeUnit delayUnit, long delay) {
                Preferences pref = Engine.app.getPreferences(getPrefix(RateDialogBuilder.this) + "_dialog.prefs");

                long firstLaunchEpoch = pref.getLong(getPrefix(RateDialogBuilder.this) + "_dialog.days", -1);

                if (firstLaunchEpoch != -1) {
                    // Converts the delay to milliseconds, so 3 DAYS gives 259,200,000.
                    long triggerEpoch = firstLaunchEpoch + TimeUnit.MILLISECONDS.convert(delay, delayUnit);
                    return System.currentTimeMillis() >= triggerEpoch;

                } else return false;
            }

            public final boolean hasEnoughLaunches(int minLaunches, int launchInterval) {
                Preferences pref = Engine.app.getPreferences(getPrefix(RateDialogBuilder.this) + "_dialog.prefs");

                long launchCount = pref.getLong(getPrefix(RateDialogBuilder.this) + "_dialog.launches", 0);

                // Due at minLaunches and then every launchInterval launches: with 5 and 2, counts
                // 5, 7 and 9 pass while 6 fails. A launchInterval of 0 throws ArithmeticException
                // once the count reaches minLaunches.
                return (launchCount >= minLaunches) && (launchCount - minLaunches) % launchInterval == 0;
            }
        }
    }
}
