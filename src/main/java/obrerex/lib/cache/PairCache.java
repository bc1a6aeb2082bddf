package obrerex.lib.cache;

import obrerex.lib.utils.ObrerexLog;

/**
 * Definit un pair cache comme etant l'url d'un bitmap et sa taille en octet.
 */
public class PairCache 
{
	/**
	 * Never null: the constructor and setUrl() turn null into "". Equality and hashCode use the
	 * url only, so two pairs with the same url and different sizes are equal.
	 */
	private String url;
	private long size;
	
	/**
	 * Constructeur de pair cache
	 * 
	 * @param url de l'image
	 * @param size de l'image en octet
	 */
	public PairCache(String url,long size)
	{
		if(url == null)
		{
			url="";
			ObrerexLog.e("ControlError", "url null construct PairCache");
		}
		// Negative sizes are stored as 0. A size of 0 is kept but still logged.
		if(size <= 0)
		{
			size=0;
			ObrerexLog.e("ControlError", "size negative construct PairCache");
		}
		this.url = url;
		this.size = size;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// size is left out on purpose to match equals(), which compares urls only.
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		return result;
	}

	/*
	 * comparaison via url uniquement
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final PairCache other = (PairCache) obj;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		return true;
	}

	/**
	 * recupere l'url de la bitmap contenu
	 * @return Retourne l'url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * positionne l'url
	 * 
	 * @param url
	 */
	public void setUrl(String url) {
		if(url == null)
		{
			url="";
			ObrerexLog.e("ControlError", "url null construct setter");
		}
			
		this.url = url;
	}

	/**
	 * Retourne la taille de la Bitmap
	 * 
	 * @return ceci est la taille de la bitmap
	 */
	public long getSize() {
		return size;
	}

	/**
	 * positionne la taille de la bitmap.
	 * 
	 * @param size
	 */
	public void setSize(long size)
	{
		if(size <= 0)
		{
			size=0;
			ObrerexLog.e("ControlError", "size negative construct setter");
		}
			
		this.size = size;
	}
	
}
