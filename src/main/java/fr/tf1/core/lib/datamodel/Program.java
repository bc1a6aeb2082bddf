/*
 * XStream model of a program element: id is read from an attribute, repeated link children are
 * gathered into links without a wrapper, and skin, videos and subscriptions are nested objects.
 * Two lookups scan links by rel value to pull out the category title and the self URL.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("program")
public class Program extends TF1Object
{
    private static final String SELF_STRING = "self";
    private static final String CATEGORY_STRING = "category";
    
    private static final long serialVersionUID = -5978509876851473761L;
    @XStreamAsAttribute
    private long id;
    private String uniqueId;
    private String title;
    private String teaser;
    private int csa;
    private String isMarketing;
    private Skin skin;
    @XStreamImplicit(itemFieldName = "link")
    private List<Link> links;
    private Videos videos;
    private Subscriptions subscriptions;
    
    public long getId()
    {
        return id;
    }
    
    public void setId(long id)
    {
        this.id = id;
    }
    
    public String getUniqueId()
    {
        return uniqueId;
    }
    
    public void setUniqueId(String uniqueId)
    {
        this.uniqueId = uniqueId;
    }
    
    public Subscriptions getSubscriptions()
    {
        return subscriptions;
    }
    
    public void setSubscriptions(Subscriptions subscriptions)
    {
        this.subscriptions = subscriptions;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public void setTitle(String title)
    {
        this.title = title;
    }
    
    public String getTeaser()
    {
        return teaser;
    }
    
    public void setTeaser(String teaser)
    {
        this.teaser = teaser;
    }
    
    public int getCsa()
    {
        return csa;
    }
    
    public void setCsa(int csa)
    {
        this.csa = csa;
    }
    
    /**
     * Parses the stored text flag: true only for "1" (case ignored), false for any other text such
     * as "0"; the field must be set, since equalsIgnoreCase is called on it.
     */
    public boolean isMarketing()
    {
        return isMarketing.equalsIgnoreCase("1");
    }
    
    public void setMarketing(String isMarketing)
    {
        this.isMarketing = isMarketing;
    }
    
    /**
     * Returns the raw flag text as parsed, unlike isMarketing, which turns it into a boolean.
     */
    public String getMarketing()
    {
        return isMarketing;
    }
    
    public Skin getSkin()
    {
        return skin;
    }
    
    public void setSkin(Skin skin)
    {
        this.skin = skin;
    }
    
    public List<Link> getLinks()
    {
        return links;
    }
    
    public void setLinks(List<Link> links)
    {
        this.links = links;
    }
    
    public Videos getVideos()
    {
        return videos;
    }
    
    public void setVideos(Videos videos)
    {
        this.videos = videos;
    }
    
    @Override
    public String toString()
    {
        return "Program [id=" + id + ", uniqueId=" + uniqueId + ", title=" + title + ", teaser=" + teaser + ", csa=" + csa + ", isMarketing=" + isMarketing + ", skin=" + skin + ", links=" + links + ", videos=" + videos + "]";
    }
    
    /**
     * Returns the title of the first link whose rel is exactly "category", or null when links is
     * absent or none matches; each link checked before the match must have a non-null rel.
     */
    public String getCategory()
    {
        if (links != null)
        {
            for (Link link : links)
            {
                if (link.getRel().equals(CATEGORY_STRING))
                {
                    return link.getTitle();
                }
            }
        }
        return null;
    }
    
    /**
     * Same scan as getCategory but for rel "self", returning that link's href.
     */
    public String getSelfUrl()
    {
        if (links != null)
        {
            for (Link link : links)
            {
                if (link.getRel().equals(SELF_STRING))
                {
                    return link.getHref();
                }
            }
        }
        return null;
    }
    
}
