/*
 * Holds one application entry as XStream maps it: a title, a price kept as text, and links read
 * from repeated link children with no wrapping list element. The lookup getters walk links in list
 * order and return the href of the first match. They return null when links is null or nothing
 * matches. Store, scheme and self links match on rel alone, while thumbnail and box art need rel
 * image plus the matching title.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("application")
public class Application extends TF1Object {

    private static final String     STORE_STRING           = "store";
    private static final String     SCHEME_STRING          = "scheme";
    private static final String     IMAGE_REL_BOXART_STRING    = "boxArt";
    private static final String     IMAGE_REL_THUMB_STRING    = "thumbnail";
    private static final String     SELF_STRING          = "self";
    private static final String     IMAGE_STRING          = "image";
    private static final long serialVersionUID = 6882566466824797363L;
    private String title;
    private String price;
    /**
     * Filled in XML order, and every lookup getter below depends on that order because it stops at
     * the first match.
     */
    @XStreamImplicit(itemFieldName = "link")
    private List<Link> links;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public String getStore() {
        if(links!=null){
            for (Link link : links) {
                if(link.getRel().equals(STORE_STRING)){
                    return link.getHref();
                }
            }
        }
        return null;
    }

    public String getScheme() {
        if(links!=null){
            for (Link link : links) {
                if(link.getRel().equals(SCHEME_STRING)){
                    return link.getHref();
                }
            }
        }
        return null;
    }

    /**
     * Any exception thrown while scanning ends the search and the method returns null, since url
     * is only set just before the loop breaks. A link whose title is null is one example.
     */
    public String getThumbnail() {
    	String url = null;
    	
    	try {
	        if(links!=null){
	            for (Link link : links) {
	                // Both checks must pass, so a link with rel image titled boxArt is skipped
	                // here and is only found by getBoxArt.
	                if(link.getRel().equals(IMAGE_STRING) && link.getTitle().equals(IMAGE_REL_THUMB_STRING)){
	                    url = link.getHref();
	                    break;
	                }
	            }
	        }
    	} catch (Exception e) {
    	}
        return url;
    }
    
    public String getBoxArt() {
    	String url = null;
    	
    	try {
    		if (links != null) {
    			for (Link link : links) {
    				if (link.getRel().equals(IMAGE_STRING) && link.getTitle().equals(IMAGE_REL_BOXART_STRING)) {
    					url = link.getHref();
    					break;
    				}
    			}
    		}
    	} catch (Exception e) {
    	}
    	return url;
    }

    public String getSelfUrl() {
        if(links!=null){
            for (Link link : links) {
                if(link.getRel().equals(SELF_STRING)){
                    return link.getHref();
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "Application [title=" + title + ", price=" + price + ", links=" + links + "]";
    }


}
