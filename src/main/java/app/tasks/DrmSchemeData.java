package app.tasks;

import java.util.UUID;

import crypto.DrmSchemeDataSource;
import util.VersionInfo;

public final class DrmSchemeData implements DrmSchemeDataSource {

	/** True on Amazon devices of model AFTM or AFTB. */
	public static final boolean isAmazonFireTv =
			"Amazon".equals(VersionInfo.manufacturer)
					&& ("AFTM".equals(VersionInfo.model) || "AFTB".equals(VersionInfo.model));

	public final UUID uuid;
	public final byte[] initData;
	public final boolean secureDecoder;

	/**
	 * initData is stored as given, not copied, so changes to the caller's array are visible
	 * through this object.
	 */
	public DrmSchemeData(UUID uuid, byte[] initData, boolean secureDecoder) {
		this.uuid = uuid;
		this.initData = initData;
		this.secureDecoder = secureDecoder;
	}
}
