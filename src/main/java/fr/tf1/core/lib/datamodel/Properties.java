/*
 * XStream model of a properties element: type and replay text, a title, nested Duration and
 * FormatedDuration objects, a bitrate and a count of videos. With no field aliases, XStream fills
 * each field from the child element of the same name, and plain accessors expose it. toString
 * prints every field, nested objects through their own toString.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("properties")
public class Properties extends TF1Object
{
    private static final long serialVersionUID = -1337419384964100218L;
    private String type;
    private String replay;
    private String faiTitle;
    private Duration duration;
    private FormatedDuration formatedDuration;
    private long bitrate;
    private int numberOfVideos;
    
    public String getType()
    {
        return type;
    }
    
    public void setType(String type)
    {
        this.type = type;
    }
    
    public String getReplay()
    {
        return replay;
    }
    
    public void setReplay(String replay)
    {
        this.replay = replay;
    }
    
    public String getFaiTitle()
    {
        return faiTitle;
    }
    
    public void setFaiTitle(String faiTitle)
    {
        this.faiTitle = faiTitle;
    }
    
    public Duration getDuration()
    {
        return duration;
    }
    
    public void setDuration(Duration duration)
    {
        this.duration = duration;
    }
    
    public FormatedDuration getFormatedDuration()
    {
        return formatedDuration;
    }
    
    public void setFormatedDuration(FormatedDuration formatedDuration)
    {
        this.formatedDuration = formatedDuration;
    }
    
    public long getBitrate()
    {
        return bitrate;
    }
    
    public void setBitrate(long bitrate)
    {
        this.bitrate = bitrate;
    }
    
    public int getNumberOfVideos()
    {
        return numberOfVideos;
    }
    
    public void setNumberOfVideos(int numberOfVideos)
    {
        this.numberOfVideos = numberOfVideos;
    }
    
    @Override
    public String toString()
    {
        return "Properties [type=" + type + ", replay=" + replay + ", faiTitle=" + faiTitle + ", duration=" + duration + ", formatedDuration=" + formatedDuration + ", bitrate=" + bitrate + ", numberOfVideos=" + numberOfVideos + "]";
    }
    
}
