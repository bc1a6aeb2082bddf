/*
 * Downloads an HLS video to local storage in resumable stages and holds the progress state that is
 * written out between runs. download() walks a stage machine kept in videoStatus: the top-level
 * playlist, then the highest-bandwidth variant playlist, then a rewrite by
 * VideoUtils.hackm3u8Files, then each segment and key listed in contentUrls. After each stage and
 * each finished entry the whole item is passed to VideoSerializationUtils, so an item carrying a
 * saved stage and per-entry flags resumes where it stopped. Progress and outcome go through the
 * VideoDownloaderStatus that VideoDownloadManager holds for the watId, and its interrupt flag is
 * polled between steps to pause. Size and percentage getters derive display values from the entry
 * counters.
 */
package fr.tf1.core.lib.datamodel;

import android.util.Log;

import fr.tf1.core.lib.hlsdownload.VideoDownloadManager;
import fr.tf1.core.lib.hlsdownload.VideoDownloaderStatus;
import fr.tf1.core.lib.hlsdownload.VideoDownloaderStatus.DownloadState;
import fr.tf1.core.lib.hlsdownload.VideoSerializationUtils;
import fr.tf1.core.lib.hlsdownload.VideoUtils;
import fr.tf1.core.lib.pub.ItemPub;
import fr.tf1.core.lib.pub.PubVideo;

import obrerex.lib.wsaccess.Data;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ItemOfflineVideo extends Video 
{
	/**
	 * Stages of download() in the order they are reached; videoStatus holds the last finished one,
	 * and null means none is finished, so the top-level playlist is fetched first.
	 */
	public static enum DownloadStatus
	{
		m3u8Done, m3u8Level2Done, hackDone
	}

	private int habillageColor;
	private String localRoot;
	private String directory;
	private String m3u8FileName;
	private String m3u8Level2FileName;
	private String url;
	private String key;
	/**
	 * Raw bytes fetched from a key entry of contentUrls during the entry loop, kept here and
	 * serialized with the item instead of being written as a file.
	 */
	private byte[] encodedKey;
	/**
	 * Number of contentUrls entries finished, key entries included, so it counts entries rather
	 * than bytes and equals totalSize when all are done.
	 */
	private int downloadedSize = 0;
	private int totalSize;
	/**
	 * Entries parsed from the variant playlist; each carries its own downloaded flag, which lets a
	 * resumed loop skip entries already fetched.
	 */
	private List<DataUrl> contentUrls;
	/**
	 * Base URL taken from the variant playlist URL and passed to getListUrlToDownload to build the
	 * entry URLs.
	 */
	private String tsBaseUrl;
	private DownloadStatus videoStatus = null;
	private ItemPub pub;
	private boolean isPub;
	
	/**
	 * Copies the listing fields from the given video and derives the working paths: directory is
	 * localRoot, a fixed hidden folder, HLS, then the watId, and the top-level playlist is named
	 * watId.m3u8, e.g. watId 123 gives .../HLS/123/123.m3u8; isPub is set false here.
	 */
	public ItemOfflineVideo(Video video, String localRoot, int posHabillageColor) throws InterruptedException, ExecutionException
	{
		this.setProgramName(video.getProgramName());
		this.setBookmarkId(video.getBookmarkId());
		this.setDescription(video.getDescription());
		this.setProperties(video.getProperties());
		this.setId(video.getId());
		this.localRoot = localRoot;
		this.habillageColor = posHabillageColor;

		String rootSdCard = localRoot + "/.MYTF1" + File.separator + "HLS";
		this.m3u8FileName = this.getWatId() + ".m3u8";
		this.directory = rootSdCard + File.separator + this.getWatId();

		this.setPub(false);
	}

	/**
	 * Builds an item from only a watId and a root, with the same path layout as the other
	 * constructor, and sets isPub to true.
	 */
	public ItemOfflineVideo(String watId, String localRoot) throws InterruptedException,ExecutionException 
	{
		this.setWatId(watId);
		this.localRoot = localRoot;

		String rootSdCard = localRoot + "/.MYTF1" + File.separator + "HLS";
		this.m3u8FileName = this.getWatId() + ".m3u8";
		this.directory = rootSdCard + File.separator + this.getWatId();

		this.setPub(true);
	}

	/**
	 * Estimate from duration alone: seconds times 1.2, printed as a double, e.g. 100 s gives
	 * "120.0Mo".
	 */
	public String getSizeMo()
	{
		double size = (double) this.getDurationInSecond() * 1.2;
		return size + "Mo";
	}

	/**
	 * Scales the estimate by the share of finished entries, e.g. 30 of 120 entries for a 100 s
	 * video gives 30*100*1.2/120 = "30.0Mo"; totalSize stays 0 until the variant playlist is
	 * parsed, hence the "0Mo" branch.
	 */
	public String getDownlodedSizeMo()
	{
		if(this.totalSize > 0)
		{
			double size = (this.downloadedSize * this.getDurationInSecond() * 1.2) / (double) this.totalSize;
			return size + "Mo";
		}
		else
		{
			return "0Mo";
		}
	}

	/**
	 * Runs or resumes the staged download; every return yields false, so callers read the outcome
	 * from the status state (DOWNLOADED, ERROR, MEMORY_ERROR or PAUSE), and nothing is done when
	 * that state is already PAUSE.
	 */
	public boolean download()
	{
		Log.e("Debug", "itemVideo download for : " + this.getWatId());
		VideoDownloaderStatus status = VideoDownloadManager.getInstance().getStatusForId(this.getWatId());
		if (status.getState() != DownloadState.PAUSE )
		{
			// Clears any earlier pause request and registers this item as the current one before
			// work starts, so the interrupt checks below only react to requests made during this
			// run.
			status.setShouldInterruptService(false);
			VideoDownloadManager.getInstance().setCurrentVideo(this);
			
			// The space check uses the duration and the file system under localRoot; on failure
			// the run ends as MEMORY_ERROR before any network access.
			if (VideoUtils.enoughMemory(this.getDurationInSecond(), new File(this.localRoot)) == false)
			{
				status.setStatus("Espace insuffisant");
				status.setState(DownloadState.MEMORY_ERROR);
				VideoDownloadManager.getInstance().renameFileError(this.getWatId());
			}
			else
			{

				status.setStatus("Start download ...");
				status.setState(DownloadState.DOWNLOADING);
				try
				{
					try
					{
						// watId must be numeric. Otherwise Long.valueOf throws and the outer catch
						// marks the download as failed.
						this.url = VideoUtils.getM3u8UrlFromId(Long.valueOf(this.getWatId()));				
						// A null result, or one without "http", is taken as no playlist for this
						// id.
						if( (this.url == null) || (!this.url.contains("http")) )
						{
							VideoDownloadManager.getInstance().renameFileError(this.getWatId());
							status.setStatus("Erreur de téléchargement");
							status.setState(DownloadState.ERROR);
						}
						else
						{
							File dir = new File(this.directory);
							if( !dir.exists() )
								dir.mkdirs();
							File m3u8 = new File(this.directory, this.m3u8FileName);
							
							// Stage 1 runs only when no stage is recorded; the stage is advanced
							// and the item saved right after the file lands, so a later run starts
							// at stage 2.
							if (this.videoStatus == null)
							{
								status.setStatus("Download m3u8...");
								if (status.isShouldInterruptService())
								{	
									status.setState(DownloadState.PAUSE);

									return false;
								}
								
								VideoUtils.downloadFile(this.url, m3u8);		
								this.setStatus(DownloadStatus.m3u8Done);
								VideoSerializationUtils.serialization(this, this.getWatId());
							}
							File m3u8level2 = null;
							if(this.videoStatus == DownloadStatus.m3u8Done)
							{
								// Picks the highest-bandwidth variant from the top-level playlist
								// just saved; null means no usable variant.
								String nextUrl = VideoUtils.getUrlFromBiggestBandwidth(m3u8);	
								if(nextUrl == null)
								{
									VideoDownloadManager.getInstance().renameFileError(this.getWatId());
									status.setStatus("Erreur de téléchargement");
									status.setState(DownloadState.ERROR);
									return false;
								}

								status.setStatus("Download m3u8 level 2...");
								
								
								// The target name goes through fileInDirectory, which throws
								// IOException if the decoded name resolves outside directory; that
								// exception reaches the outermost handler and ends as ERROR.
								m3u8level2 = this.fileInDirectory(URLDecoder.decode(VideoUtils.getDirectoryNameFromUrl(nextUrl), "UTF-8") );
								if (status.isShouldInterruptService())
								{	
									status.setState(DownloadState.PAUSE);

									return false;
								}
								VideoUtils.downloadFile(nextUrl, m3u8level2);	
								// The decoded name and base URL are stored so a run that starts
								// directly at stage 3 can rebuild the variant file path and the
								// entry URLs.
								this.m3u8Level2FileName = URLDecoder.decode( VideoUtils.getDirectoryNameFromUrl(nextUrl), "UTF-8");
								this.tsBaseUrl = VideoUtils.getBaseUrlFromUrl(nextUrl);
								this.setStatus(DownloadStatus.m3u8Level2Done);
								// When interrupted here the stage is already advanced in memory
								// but not yet serialized.
								if (status.isShouldInterruptService())
								{
									status.setState(DownloadState.PAUSE);
									return false;
								}
								VideoSerializationUtils.serialization(this, this.getWatId());
							}
							try
							{
								if(this.videoStatus == DownloadStatus.m3u8Level2Done)
								{
									// Null only when this run began at stage 3, in which case the
									// path is rebuilt from the saved m3u8Level2FileName.
									if (m3u8level2 == null)
										m3u8level2 = new File(this.directory, this.m3u8Level2FileName);
									
									String stringm3u8 = VideoUtils.getStringFromFile(m3u8level2);
									this.contentUrls = VideoUtils.getListUrlToDownload(stringm3u8, this.tsBaseUrl);

									// totalSize counts entries, not bytes, and feeds both the
									// status and the percentage getter.
									this.totalSize = this.contentUrls.size();
									status.setTotalSize(this.totalSize);
									status.setStatus("Hack m3u8 files...");
									// hackm3u8Files receives the whole item and runs before
									// hackDone is recorded; that stage is saved only if no pause
									// was requested.
									VideoUtils.hackm3u8Files(this);			
									this.setStatus(DownloadStatus.hackDone);

									if (status.isShouldInterruptService())
									{	
										status.setState(DownloadState.PAUSE);

										return false;
									}

									VideoSerializationUtils.serialization(this, this.getWatId());
								}
								status.setStatus("Download video ts ...");
								// Reached after stage 3 or on any run already at hackDone; entries
								// flagged as downloaded are skipped.
								for(DataUrl dataUrl : this.contentUrls)
								{
									if(status.isShouldInterruptService())
									{	
										status.setState(DownloadState.PAUSE);
										return false;
									}

									// The file is resolved through fileInDirectory before the
									// downloaded flag is checked, so an entry whose decoded name
									// leaves directory ends the run as ERROR even when already
									// fetched.
									File f = this.fileInDirectory(URLDecoder.decode(VideoUtils.getDirectoryNameFromUrl(dataUrl.getUrl()), "UTF-8") );
									if(!dataUrl.isDownloaded())
									{
										if(!dataUrl.getUrl().contains(".key"))
										{
											// up to 5 attempts per segment
											int j = 0;
											// j reaches 5 only after the fifth failed call, so a
											// success on the fifth try leaves j at 4 and the entry
											// counts as done.
											while(!VideoUtils.downloadFile(dataUrl.getUrl(), f))
											{
												j = j + 1;

												if(j == 5)
													break;
											}
											if(j == 5)
											{
												VideoDownloadManager.getInstance().renameFileError(this.getWatId());
												status.setStatus("Erreur de téléchargement");
												status.setState(DownloadState.ERROR);
												return false;
											}
										}
										else
										{
											// Key entries are not written as files; their bytes go
											// to encodedKey and the item is saved at once, while a
											// null or empty result ends the run as ERROR.
											byte[] cryptKey = VideoUtils.donwloadKey(dataUrl.getUrl());

											if(cryptKey == null || cryptKey.length <= 0)
											{
												VideoDownloadManager.getInstance().renameFileError(this.getWatId());
												status.setStatus("Erreur de téléchargement");
												status.setState(DownloadState.ERROR);
												return false;
											}

											this.setEncodedKey(cryptKey);	
											VideoSerializationUtils.serialization(this, this.getWatId());

										}
										// Flag and counter change only after a successful fetch;
										// the item is saved after each entry unless a pause was
										// requested, in which case it returns without saving this
										// entry.
										dataUrl.setDownloaded(true);	
										this.downloadedSize = this.downloadedSize + 1;
										status.setStatus("Download video ts ... " + f.getName() + "  (" + this.downloadedSize + "/" + this.totalSize + ")");
										status.setDownloadedSize(this.downloadedSize);
										if(!status.isShouldInterruptService())
										{
											VideoSerializationUtils.serialization(this, this.getWatId());
										}
										else
										{
											status.setState(DownloadState.PAUSE);
											return false;
										}				
									}
								}
								// Reached only when the loop found every entry flagged or fetched,
								// after which the manager renames the item's file as done.
								status.setStatus("Téléchargement terminé");
								status.setState(DownloadState.DOWNLOADED);
								VideoDownloadManager.getInstance().renameFileDone(this.getWatId());
							}
							catch(Exception e)
							{
								// Exceptions from stage 3 or the entry loop end here as ERROR;
								// those raised earlier in the run reach the NullPointerException
								// handler or the outermost handler, with the same outcome.
								e.printStackTrace();
								VideoDownloadManager.getInstance().renameFileError(this.getWatId());
								status.setStatus("Erreur de téléchargement");
								status.setState(DownloadState.ERROR);
							}
						}
					}catch (NullPointerException e) {
						e.printStackTrace();
						VideoDownloadManager.getInstance().renameFileError(this.getWatId());
						status.setStatus("Erreur de téléchargement");
						status.setState(DownloadState.ERROR);
					}

				}catch (Exception e)
				{
					// Catches what escapes the inner handlers, such as an IOException from
					// fileInDirectory or from the UTF-8 decode in stage 2.
					e.printStackTrace();
					VideoDownloadManager.getInstance().renameFileError(this.getWatId());
					status.setStatus("Erreur de téléchargement");
					status.setState(DownloadState.ERROR);
				}
			}
		}	

		return false;	
	}

	/**
	 * Compares canonical paths; the trailing separator keeps a sibling folder sharing the prefix
	 * out, e.g. with directory .../HLS/12, the name ../123/a.ts resolves to .../HLS/123/a.ts,
	 * which does not start with .../HLS/12/ and throws.
	 */
	private File fileInDirectory(String name) throws IOException
	{
		File f = new File(this.directory, name);
		String basePath = new File(this.directory).getCanonicalPath();
		if (!basePath.endsWith(File.separator))
			basePath = basePath + File.separator;
		if (!f.getCanonicalPath().startsWith(basePath))
			throw new IOException("Invalid file name: " + name);
		return f;
	}

	/**
	 * Integer percentage of finished entries, truncated, e.g. 7 of 9 gives 700/9 = 77; 0 while
	 * totalSize is unknown.
	 */
	public int getPercentDownloaded()
	{
		if(this.totalSize != 0)
		{ 
			int temp = (this.downloadedSize*100) / this.totalSize;
			return temp;
		}
		else
			return 0;
	}

	public int getHabillageColor() 
	{
		return habillageColor;
	}

	public void setHabillageColor(int habillageColor) 
	{
		this.habillageColor = habillageColor;
	}

	public String getUrl()
	{
		return url;
	}

	public File getM3u8File()
	{
		File f = new File(this.directory, this.m3u8FileName);
		return f;
	}

	/**
	 * Built from m3u8Level2FileName, which download() sets in stage 2.
	 */
	public File getM3u8Level2File()
	{
		File f = new File(this.directory, this.m3u8Level2FileName);
		return f;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public String getKey()
	{
		return key;
	}

	public void setKey(String key) 
	{
		this.key = key;
	}

	public List<DataUrl> getContentUrls()
	{
		return contentUrls;
	}

	public void setContentUrls(List<DataUrl> contentUrls) 
	{
		this.contentUrls = contentUrls;
	}

	public String getLocalRoot()
	{
		return localRoot;
	}

	public void setLocalRoot(String localRoot) 
	{
		this.localRoot = localRoot;
	}

	public String getM3u8FileName() 
	{
		return m3u8FileName;
	}

	public void setM3u8FileName(String m3u8FileName) 
	{
		this.m3u8FileName = m3u8FileName;
	}

	public String getM3u8Level2FileName() 
	{
		return m3u8Level2FileName;
	}

	public void setM3u8Level2FileName(String m3u8Level2FileName)
	{
		this.m3u8Level2FileName = m3u8Level2FileName;
	}

	public String getDirectory()
	{
		return directory;
	}

	public void setDirectory(String directory) 
	{
		this.directory = directory;
	}

	public int getDownloadedSize() 
	{
		return downloadedSize;
	}

	public void setDownloadedSize(int downloadedSize) 
	{
		this.downloadedSize = downloadedSize;
	}

	public int getTotalSize()
	{
		return totalSize;
	}

	public void setTotalSize(int totalSize) 
	{
		this.totalSize = totalSize;
	}

	public String getTsBaseUrl() 
	{
		return tsBaseUrl;
	}

	public void setTsBaseUrl(String tsBaseUrl)
	{
		this.tsBaseUrl = tsBaseUrl;
	}

	public DownloadStatus getStatus()
	{
		return videoStatus;
	}

	public void setStatus(DownloadStatus status)
	{
		this.videoStatus = status;
	}

	public ItemPub getPub() {
		return pub;
	}
	public void setPub(ItemPub pub) {
		this.pub = pub;
	}

	public boolean isPub() {
		return isPub;
	}

	public void setPub(boolean isPub) {
		this.isPub = isPub;
	}

	public byte[] getEncodedKey() {
		return encodedKey;
	}

	public void setEncodedKey(byte[] encodedKey) {
		this.encodedKey = encodedKey;
	}

	/**
	 * Sums the durations of every PubVideo of the attached ItemPub in an int, in whatever unit
	 * PubVideo.getDuration uses; 0 when no ItemPub is set.
	 */
	public long getPubDuration()
	{
		if(this.getPub() != null)
		{
			int sec = 0;
			for(PubVideo pub : getPub().getPubList())
			{
				sec = sec + pub.getDuration();
			}
			
			return sec;
		}
		else
			return 0;
		
	}
	/**
	 * One playlist entry: its URL and a flag that download() sets once the entry is fetched and
	 * checks to skip it.
	 */
	public static class DataUrl extends Data 
	{
		private static final long serialVersionUID = -8523737912069358553L;
		private String url;
		private boolean isDownloaded;

		public DataUrl(String url, boolean isDownloaded)
		{
			this.url = url;
			this.isDownloaded = isDownloaded;
		}
		public String getUrl() 
		{
			return url;
		}

		public void setUrl(String url) 
		{
			this.url = url;
		}
		public boolean isDownloaded()
		{
			return isDownloaded;
		}
		public void setDownloaded(boolean isDownloaded)
		{
			this.isDownloaded = isDownloaded;
		}
		/**
		 * Reports the entry as never empty, whatever its URL.
		 */
		@Override
		public boolean isEmpty()
		{
			return false;
		}
	}
}
