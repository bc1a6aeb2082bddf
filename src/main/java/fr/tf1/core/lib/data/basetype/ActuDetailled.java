/*
 * Extends Actu with the extra fields of a detailed news item; the constructor hands only the
 * picture and id to Actu and keeps everything else here.
 */
package fr.tf1.core.lib.data.basetype;

public class ActuDetailled extends Actu {
	
	/**
	 * Date de publication 
	 */
	private String date;
	
	/**
	 * Type of Actu
	 */
	private String type;

	private String program_attached;
	
	private int  ID_contents;
	
	/**
	 * Renvoi detail
	 */
	private RenvoiDetail detailRenvoi;
	
	private int idvid;

	private String category;
	private String duree;
	
	/**
	 * Argument order differs from field order: detailrenvoi comes before idvid and the date, so
	 * positional callers must follow this signature, not the field list.
	 */
	public ActuDetailled(PictureDetailled pict, int id,  RenvoiDetail detailrenvoi, int idvid, String date, String type, String program_attached, int ID_contents, String category, String duree){
		super(pict, id);
		this.date = date;
		this.type = type;
		this.program_attached = program_attached;
		this.ID_contents = ID_contents;
		this.detailRenvoi = detailrenvoi;
		this.idvid = idvid;
		this.category = category;
		this.duree = duree;
	}
	
	public int getIDvid() {
		return idvid;
	}

	public void setIDvid(int idvid) {
		this.idvid = idvid;
	}
	
	public String getDate() {
		return date;
	}
	
	public void setDate(String date) {
		this.date = date;
	}
	
	/**
	 * getType, setType, getCategory and setCategory override Actu's versions and read or write the
	 * fields of this class, so calls made through an Actu reference see these values.
	 */
	@Override
	public String getType() {
		return type;
	}
	
	@Override
	public void setType(String type) {
		this.type = type;
	}
	
	public String getProgram_attached() {
		return program_attached;
	}
	
	public void setProgram_attached(String program_attached) {
		this.program_attached = program_attached;
	}
	
	public int getID_contents() {
		return ID_contents;
	}
	
	public void setID_contents(int ID_contents) {
		this.ID_contents = ID_contents;
	}
	
	public RenvoiDetail getDetailRenvoi() {
		return detailRenvoi;
	}
	
	public void setDetailRenvoi(RenvoiDetail detailRenvoi) {
		this.detailRenvoi = detailRenvoi;
	}

	@Override
	public String getCategory() {
		return this.category;
	}

	@Override
	public void setCategory(String category) {
		this.category = category;
	}

	public String getDuree() {
		return duree;
	}

	public void setDuree(String duree) {
		this.duree = duree;
	}
	
}
