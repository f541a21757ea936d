package app.license;

import app.repository.SoftwareLicenseeRepository;

import io.reactivex.Single;

/**
 * Reads the licenses from the repository; a repository with no list fails with
 * NoSuchElementException.
 */
public final class LicenseProviderImpl implements LicenseProvider {
	private final SoftwareLicenseeRepository repository;

	public LicenseProviderImpl(SoftwareLicenseeRepository repository) {
		this.repository = repository;
	}

	@Override
	public Single invoke() {
		return repository.getSoftwareLicenses().toSingle();
	}
}
