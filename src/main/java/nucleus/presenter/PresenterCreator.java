package nucleus.presenter;

/**
 * Factory that builds a presenter of type T on request.
 */
public interface PresenterCreator<T extends Presenter> {

	/**
	 * @return new created Presenter object.
	 */
	T createPresenter();
}
