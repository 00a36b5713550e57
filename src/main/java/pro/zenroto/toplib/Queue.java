/*
 * Fires a signal with no payload to registered receivers. send counts the call and notifies each
 * persistent receiver, dropping WeakReceivers whose target has been collected. It then notifies
 * and removes each one-shot receiver. Both lists are created on first use and are iterated over
 * copy-on-write snapshots, so removal inside the loops is allowed and receivers added during a
 * send wait for the next one.
 */
package pro.zenroto.toplib;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class Queue {

	private CopyOnWriteArrayList<Receiver> receivers;
	private CopyOnWriteArrayList<Receiver> onceReceivers;
	/**
	 * Counts every send, even when no receiver is registered.
	 */
	private int counter;

	public void add(Receiver receiver) {
		if (receivers == null) {
			receivers = new CopyOnWriteArrayList<Receiver>();
		}
		receivers.add(receiver);
	}

	public void addOnce(Receiver receiver) {
		if (onceReceivers == null) {
			onceReceivers = new CopyOnWriteArrayList<Receiver>();
		}
		onceReceivers.add(receiver);
	}

	/**
	 * Removal matches by equals, so a WeakReceiver must be removed by passing that same wrapper.
	 */
	public void remove(Receiver receiver) {
		if (receivers != null) {
			receivers.remove(receiver);
		}
		if (onceReceivers != null) {
			onceReceivers.remove(receiver);
		}
	}

	public void send() {
		counter++;
		if (receivers != null) {
			for (Receiver receiver : receivers) {
				if (receiver instanceof WeakReceiver && !((WeakReceiver) receiver).isValid()) {
					receivers.remove(receiver);
				} else {
					receiver.onReceive();
				}
			}
		}
		if (onceReceivers != null) {
			for (Receiver receiver : onceReceivers) {
				receiver.onReceive();
				onceReceivers.remove(receiver);
			}
		}
	}

	public int getSendsCount() {
		return counter;
	}

	public static interface Receiver {
		public void onReceive();
	}

	public static class WeakReceiver implements Receiver {
		WeakReference<Receiver> receiver;

		public WeakReceiver(Receiver receiver) {
			this.receiver = new WeakReference<Receiver>(receiver);
		}

		@Override
		public void onReceive() {
			Receiver rec = receiver.get();
			if (rec != null) {
				rec.onReceive();
			}
		}

		public boolean isValid() {
			return receiver.get() != null;
		}
	}

	/**
	 * Forwards both receiver callbacks and Runnable runs to another queue's send.
	 */
	public static class Delegate implements Receiver, Runnable {

		private Queue queue;

		public Delegate(Queue queue) {
			this.queue = queue;
		}

		@Override
		public void onReceive() {
			queue.send();
		}

		@Override
		public void run() {
			queue.send();
		}
	}
}
