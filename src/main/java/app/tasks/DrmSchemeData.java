/*
 * Holds a DRM scheme UUID, its initialization data and a secure-decoder flag in final fields, so
 * it can be passed wherever a CryptoConfig is expected. It also exposes a static device check that
 * is computed once, when the class loads.
 */
package app.tasks;

import java.util.UUID;

import androidx.media3.decoder.CryptoConfig;
import androidx.media3.common.util.Util;

public final class DrmSchemeData implements CryptoConfig {

	/** True on Amazon devices of model AFTM or AFTB. */
	public static final boolean isAmazonFireTv =
			"Amazon".equals(Util.MANUFACTURER)
					&& ("AFTM".equals(Util.MODEL) || "AFTB".equals(Util.MODEL));

	public final UUID uuid;
	public final byte[] initData;
	public final boolean secureDecoder;

	public DrmSchemeData(UUID uuid, byte[] initData, boolean secureDecoder) {
		this.uuid = uuid;
		this.initData = initData;
		this.secureDecoder = secureDecoder;
	}
}
