/*
 * Keeps a list of receivers and hands each of them a loading result. Notification walks a copy of
 * the list, and receivers unregistered during that walk are recorded and skipped, so none is
 * called after its removal.
 */
package nucleus.model;

import java.util.ArrayList;

public abstract class Loader<ResultType> {

	private ArrayList<Receiver<ResultType>> receivers = new ArrayList<Receiver<ResultType>>();
	private ArrayList<Receiver<ResultType>> unregistered = new ArrayList<Receiver<ResultType>>();

	private boolean notifying;

	public void register(Receiver<ResultType> receiver) {
		receivers.add(receiver);
	}

	public void unregister(Receiver<ResultType> receiver) {
		receivers.remove(receiver);
		if (notifying) unregistered.add(receiver);
	}

	protected void notifyReceivers(ResultType result) {
		notifying = true;
		for (Receiver receiver : receivers.toArray(new Receiver[receivers.size()])) {
			if (!unregistered.contains(receiver)) receiver.onLoadComplete(this, result);
		}
		// Cleared once the pass ends, so only removals made during it are skipped.
		unregistered.clear();
		notifying = false;
	}

	public static interface Receiver<ResultType> {
		public void onLoadComplete(Loader<ResultType> loader, ResultType data);
	}
}
