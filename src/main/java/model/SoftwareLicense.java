package model;

import java.util.List;

/**
 * One entry of the licenses list: the software's name, its license statement, the license types
 * and the link to the project.
 */
public final class SoftwareLicense {
	private final String name;
	private final String copyright;
	private final List<String> types;
	private final String link;

	public SoftwareLicense(String name, String copyright, List<String> types, String link) {
		this.name = name;
		this.copyright = copyright;
		this.types = types;
		this.link = link;
	}

	public String getName() {
		return name;
	}

	public String getCopyright() {
		return copyright;
	}

	public List<String> getTypes() {
		return types;
	}

	public String getLink() {
		return link;
	}
}
