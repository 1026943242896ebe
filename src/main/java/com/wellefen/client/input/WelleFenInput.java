/*
 * Tracks per-tick input statistics for the HUD: left and right clicks in the last second and
 * horizontal speed. tick must run once per client tick; the getters return what it last computed.
 */
package com.wellefen.client.input;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;

public final class WelleFenInput {
	/**
	 * Press times in milliseconds, oldest first.
	 */
	private final Deque<Long> leftClicks = new ArrayDeque<>();
	private final Deque<Long> rightClicks = new ArrayDeque<>();
	private boolean previousAttack;
	private boolean previousUse;
	private class_243 previousPosition = class_243.field_1353;
	private double blocksPerSecond;

	public void tick(class_310 client) {
		long now = System.currentTimeMillis();
		// Trimming happens before the player check, so counts still fall to zero while there is no
		// player.
		trim(leftClicks, now);
		trim(rightClicks, now);

		// With no player, clicks are not tracked and previousPosition is kept.
		if (client.field_1724 == null) {
			blocksPerSecond = 0.0;
			return;
		}

		trackClick(client.field_1690.field_1886, leftClicks, true);
		trackClick(client.field_1690.field_1904, rightClicks, false);

		class_243 current = new class_243(client.field_1724.method_23317(), client.field_1724.method_23318(),
			client.field_1724.method_23321());
		// Horizontal distance per tick, scaled to 20 ticks per second
		double horizontalDistance = Math.hypot(current.field_1352 - previousPosition.field_1352,
			current.field_1350 - previousPosition.field_1350);
		// Moving 0.3 blocks in one tick gives 0.3 × 20 = 6.0.
		blocksPerSecond = horizontalDistance * 20.0;
		previousPosition = current;
	}

	public int leftCps() {
		return leftClicks.size();
	}

	public int rightCps() {
		return rightClicks.size();
	}

	public double blocksPerSecond() {
		return blocksPerSecond;
	}

	public boolean pressed(class_310 client, class_304 binding) {
		return binding.method_1434();
	}

	/**
	 * Records a click only on the tick a binding goes from up to down, so holding it counts once.
	 */
	private void trackClick(class_304 binding, Deque<Long> clicks, boolean attack) {
		boolean down = binding.method_1434();
		boolean previous = attack ? previousAttack : previousUse;
		if (down && !previous) {
			clicks.addLast(System.currentTimeMillis());
		}
		if (attack) {
			previousAttack = down;
		} else {
			previousUse = down;
		}
	}

	private void trim(Deque<Long> clicks, long now) {
		// At now = 5000, a press at 3900 is 1100 ms old and removed; one at 4000 is exactly 1000
		// ms old and stays.
		while (!clicks.isEmpty() && now - clicks.peekFirst() > 1000L) {
			clicks.removeFirst();
		}
	}
}
