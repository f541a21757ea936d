/*
 * Loads the software license list once and pushes it to whichever SoftwareLicensesView is current
 * when the result arrives, and decides per click whether a license link opens or is reported
 * invalid. start subscribes to the cached load and stop clears those subscriptions; show stores a
 * view directly while update routes it through the interface helper.
 */
package licenses;

import android.webkit.URLUtil;

import java.util.List;

import app.license.LicenseProvider;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import model.SoftwareLicense;

public final class SoftwareLicensesPresenterImpl implements SoftwareLicensesPresenter {
	private SoftwareLicensesView view;
	private final CompositeDisposable disposables = new CompositeDisposable();
	/**
	 * Built with cache(), so the provider's Single runs on the first subscription and later starts
	 * replay that same success or error instead of loading again.
	 */
	private final Single licenses;

	public SoftwareLicensesPresenterImpl(LicenseProvider obtainSoftwareLicensesInteractor) {
		Intrinsics.checkParameterIsNotNull(obtainSoftwareLicensesInteractor, "obtainSoftwareLicensesInteractor");
		// The returned Single is only subscribed in start.
		this.licenses = obtainSoftwareLicensesInteractor.invoke().cache();
	}

	@Override
	public void stop() {
		this.disposables.clear();
		SoftwareLicensesPresenterHelper.retryIfViewAttached(this);
	}

	@Override
	public void retry() {
		SoftwareLicensesPresenterHelper.detachView(this);
	}

	@Override
	public void show(Object resource) {
		setView((SoftwareLicensesView) resource);
	}

	@Override
	public void update(Object resource) {
		bindView((SoftwareLicensesView) resource);
	}

	@Override
	public void onLicenseClicked(SoftwareLicense softwareLicense) {
		Intrinsics.checkParameterIsNotNull(softwareLicense, "softwareLicense");
		// isHttpsUrl accepts only strings beginning with the https scheme, ignoring case, so http
		// links and a null link take the invalid branch.
		if (URLUtil.isHttpsUrl(softwareLicense.getLink())) {
			SoftwareLicensesView view = current();
			if (view != null) {
				view.openLicenseLink(softwareLicense.getLink());
			}
		} else {
			SoftwareLicensesView view = current();
			if (view != null) {
				view.showInvalidLicenseLink(softwareLicense.getLink());
			}
		}
	}

	public void bindView(SoftwareLicensesView view) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		SoftwareLicensesPresenterHelper.attachView(this, view);
	}

	@Override
	public SoftwareLicensesView current() {
		return this.view;
	}

	public void setView(SoftwareLicensesView softwareLicensesView) {
		this.view = softwareLicensesView;
	}

	@Override
	public void start() {
		// subscribeOn runs the load on the io scheduler and observeOn delivers on the main thread;
		// the view is read at delivery, so a result arriving while current() is null is dropped,
		// and errors only reach LicensesErrorLogger.
		Disposable disposable = this.licenses.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) it -> {
			SoftwareLicensesView view = current();
			if (view != null) {
				view.showLicenses((List) it);
			}
		}, LicensesErrorLogger.instance);
		// Each start adds one more entry to disposables, and stop calls clear() on the whole set.
		this.disposables.add(disposable);
	}
}
