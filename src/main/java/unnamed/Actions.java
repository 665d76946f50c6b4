package unnamed;

/**
 * Makes actor actions: fades, aligned moves, pauses and calls (timed ones change linearly), and
 * sequences, parallels and endless repeats of them.
 */
public final class Actions {
    private Actions() {
    }

    /**
     * Runs for duration seconds: begin when it starts, then update with the progress from 0 to 1.
     */
    static class Timed extends Action {
        final float duration;
        float time;
        boolean began;

        Timed(float duration) {
            this.duration = duration;
        }

        void begin() {
        }

        void update(float progress) {
        }

        @Override
        public boolean act(float delta) {
            if (!began) {
                began = true;
                begin();
            }
            time += delta;
            boolean done = time >= duration;
            update(done ? 1 : time / duration);
            return done;
        }

        @Override
        public void restart() {
            time = 0;
            began = false;
        }
    }

    /**
     * Runs its actions one after another (an instant one lets the next start in the same frame),
     * or all at once; done when all are.
     */
    static final class Several extends Action {
        final Action[] actions;
        final boolean[] done;
        final boolean inTurn;

        Several(boolean inTurn, Action[] actions) {
            this.inTurn = inTurn;
            this.actions = actions;
            done = new boolean[actions.length];
        }

        @Override
        public boolean act(float delta) {
            boolean all = true;
            for (int i = 0; i < actions.length; i++) {
                if (!done[i] && (done[i] = actions[i].act(delta)) && inTurn) {
                    delta = 0;
                }
                if (!done[i]) {
                    all = false;
                    if (inTurn) {
                        break;
                    }
                }
            }
            return all;
        }

        @Override
        public void restart() {
            for (int i = 0; i < actions.length; i++) {
                done[i] = false;
                actions[i].restart();
            }
        }

        @Override
        public void setActor(Actor actor) {
            super.setActor(actor);
            for (Action action : actions) {
                action.setActor(actor);
            }
        }
    }

    public static Action alpha(float alpha) {
        return alphaTo(alpha, 0);
    }

    public static Action alphaTo(final float alpha, float duration) {
        return new Timed(duration) {
            float start;

            @Override
            void begin() {
                start = actor.color.alpha;
            }

            @Override
            void update(float progress) {
                actor.color.alpha = start + (alpha - start) * progress;
            }
        };
    }

    /**
     * Moves the actor until its point named by align (as in Actor.setPosition) is at (x, y).
     */
    public static Action moveToAligned(final float x, final float y, final int align, float duration) {
        return new Timed(duration) {
            float startX, startY, endX, endY;

            @Override
            void begin() {
                startX = actor.x;
                startY = actor.y;
                actor.setPosition(x, y, align);
                endX = actor.x;
                endY = actor.y;
            }

            @Override
            void update(float progress) {
                actor.setPosition(startX + (endX - startX) * progress, startY + (endY - startY) * progress);
            }
        };
    }

    public static Action delay(float duration) {
        return new Timed(duration);
    }

    public static Action run(final Runnable runnable) {
        return new Action() {
            @Override
            public boolean act(float delta) {
                runnable.run();
                return true;
            }
        };
    }

    public static Action sequence(Action... actions) {
        return new Several(true, actions);
    }

    public static Action parallel(Action... actions) {
        return new Several(false, actions);
    }

    /**
     * Runs the action again each time it is done (from the next frame), never ending.
     */
    public static Action forever(final Action action) {
        return new Action() {
            @Override
            public boolean act(float delta) {
                if (action.act(delta)) {
                    action.restart();
                }
                return false;
            }

            @Override
            public void restart() {
                action.restart();
            }

            @Override
            public void setActor(Actor actor) {
                super.setActor(actor);
                action.setActor(actor);
            }
        };
    }
}
