package licenses;

import android.webkit.URLUtil;

import java.util.List;

import interactor.ObtainSoftwareLicensesInteractor;
import jd.k_2;
import model.SoftwareLicense;

/**
 * Keeps the current view reference; every callback reads it at the moment it runs, not when it was
 * set up.
 */
public final class SoftwareLicensesPresenterImpl implements SoftwareLicensesPresenter {
	private SoftwareLicensesView view;
	private final ac.a_2 disposables = new ac.a_2();
	private final wb.u_2 licenses;

	public SoftwareLicensesPresenterImpl(ObtainSoftwareLicensesInteractor obtainSoftwareLicensesInteractor) {
		k_2.g(obtainSoftwareLicensesInteractor, "obtainSoftwareLicensesInteractor");
		// The license source is obtained once, here, so every later start reuses the same source.
		this.licenses = obtainSoftwareLicensesInteractor.invoke().e();
	}

	@Override
	public void stop() {
		this.disposables.d();
		SoftwareLicensesPresenterHelper.onStart(this);
	}

	@Override
	public void onStart() {
		SoftwareLicensesPresenterHelper.onStop(this);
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
		k_2.g(softwareLicense, "softwareLicense");
		// Only HTTPS links are opened. A plain http link is reported as invalid. With no view
		// attached, neither branch does anything.
		if (URLUtil.isHttpsUrl(softwareLicense.getLink())) {
			SoftwareLicensesView view = getView();
			if (view != null) {
				view.openLicenseLink(softwareLicense.getLink());
			}
		} else {
			SoftwareLicensesView view = getView();
			if (view != null) {
				view.showInvalidLicenseLink(softwareLicense.getLink());
			}
		}
	}

	public void bindView(SoftwareLicensesView view) {
		k_2.g(view, "view");
		SoftwareLicensesPresenterHelper.attachView(this, view);
	}

	@Override
	public SoftwareLicensesView getView() {
		return this.view;
	}

	public void setView(SoftwareLicensesView softwareLicensesView) {
		this.view = softwareLicensesView;
	}

	@Override
	public void start() {
		// The view is read when results arrive, so a list delivered while no view is attached is
		// dropped. Errors go to LicensesErrorLogger.
		ac.b_2 disposable = this.licenses.z(tc.a_2.b()).v(zb.a_2.a()).x((cc.d_2) it -> {
			SoftwareLicensesView view = getView();
			if (view != null) {
				view.showLicenses((List) it);
			}
		}, LicensesErrorLogger.instance);
		// Each start adds one more entry to disposables, and stop calls d() on the whole set.
		this.disposables.a(disposable);
	}
}
