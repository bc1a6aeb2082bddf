/*
 * Maps device languages to the code the SDK sends for them. fromIso picks the enum constant from
 * an upper-case ISO 639-2 code. It answers Unknown for any code it does not know, and for null.
 */
package tv.wat.playersdk.constants;

/**
 * Languages of the device, each with the code sent to the servers (null when none applies).
 */
public enum Language implements LanguageConstants
{
	/**
	 * Neither code is set, so nothing is sent for it.
	 */
	Unknown(null, null),
	/** International English, used for devices set to the United States. */
	Inter("en", null),
	English("en-GB", ISO_ENGLISH),
	French("fr", ISO_FRENCH);

	public final String languageCode;
	private final String iso;

	Language(String languageCode, String iso)
	{
		this.languageCode = languageCode;
		this.iso = iso;
	}

	/**
	 * @param iso an upper-case ISO 639-2 code, such as "FRA"
	 * @return the matching language, or Unknown
	 */
	public static Language fromIso(String iso)
	{
		if (ISO_FRENCH_B.equals(iso))
			return French;

		// Inter and Unknown have no ISO code, so this loop never returns them.
		for (Language language : values())
		{
			if (language.iso != null && language.iso.equals(iso))
				return language;
		}
		return Unknown;
	}
}
