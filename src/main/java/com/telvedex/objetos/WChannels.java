package com.telvedex.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds one channel entry read from a key-value row. All fields are trimmed text except disabled.
 */
public class WChannels {

	private String id;
	private String comentario;
	private String list;
	private String name;
	private String frequency;
	private String width;
	private String band;
	private	String extensionChannel;
	private boolean disabled;
	

	public WChannels(String id, String comentario, String list, String name, String frequency, String width,
			String band, String extensionChannel, boolean disabled) {
		this.id = id;
		this.comentario = comentario;
		this.list = list;
		this.name = name;
		this.frequency = frequency;
		this.width = width;
		this.band = band;
		this.extensionChannel = extensionChannel;
		this.disabled = disabled;
	}

	/**
	 * Builds one WChannels per row, in input order, and an empty list gives an empty result. Each
	 * row must hold ".id", or toString() throws NullPointerException.
	 */
	public static ArrayList<WChannels> analizarWChannels(List<Map<String, String>> results){

		ArrayList<WChannels> D = new ArrayList<>();
		for (Map<String, String> row : results) {
			String tID = row.get(".id").toString().trim();
			String tCom;
			String tlist;
			String tname;
			String tfrequency;
			String twidth;
			String tband;
			String textensionChannel;
			boolean tdisabled;			
			
			// An absent key becomes a single space, while a present value is trimmed. A present
			// blank value therefore ends up as "", not " ".
			if(row.get("comment") == null)
				tCom = " ";
			else
				tCom = row.get("comment").toString().trim();
				
			if(row.get("list") == null)
				tlist = " ";
			else
				tlist = row.get("list").toString().trim();
			
			if(row.get("name") == null)
				tname = " ";
			else
				tname = row.get("name").toString().trim();
			
			if(row.get("frequency") == null)
				tfrequency = " ";
			else
				tfrequency = row.get("frequency").toString().trim();
			
			if(row.get("width") == null)
				twidth = " ";
			else
				twidth = row.get("width").toString().trim();
			
			if(row.get("band") == null)
				tband = " ";
			else
				tband = row.get("band").toString().trim();

			if(row.get("extension-channel") == null)
				textensionChannel = " ";
			else
				textensionChannel = row.get("extension-channel").toString().trim();

			// Only "true" in any letter case gives true. An absent key, other text, or an
			// untrimmed " true" gives false.
			tdisabled = row.get("disabled") == null ? false : Boolean.valueOf(row.get("disabled")).booleanValue();
					
				
				
				
				// Eight of the nine arguments are String, so this order must match the constructor
				// by position. A swap still compiles.
				D.add(new WChannels(tID,tCom,tlist,tname,tfrequency,twidth,tband,textensionChannel,tdisabled));
			}
			
			return D;		
		}

	
	
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the comentario
	 */
	public String getComentario() {
		return comentario;
	}

	/**
	 * @param comentario the comentario to set
	 */
	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	/**
	 * @return the list
	 */
	public String getList() {
		return list;
	}

	/**
	 * @param list the list to set
	 */
	public void setList(String list) {
		this.list = list;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the frequency
	 */
	public String getFrequency() {
		return frequency;
	}

	/**
	 * @param frequency the frequency to set
	 */
	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	/**
	 * @return the width
	 */
	public String getWidth() {
		return width;
	}

	/**
	 * @param width the width to set
	 */
	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * @return the band
	 */
	public String getBand() {
		return band;
	}

	/**
	 * @param band the band to set
	 */
	public void setBand(String band) {
		this.band = band;
	}

	/**
	 * @return the extensionChannel
	 */
	public String getExtensionChannel() {
		return extensionChannel;
	}

	/**
	 * @param extensionChannel the extensionChannel to set
	 */
	public void setExtensionChannel(String extensionChannel) {
		this.extensionChannel = extensionChannel;
	}

	/**
	 * @return the disabled
	 */
	public boolean isDisabled() {
		return disabled;
	}

	/**
	 * @param disabled the disabled to set
	 */
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	/**
	 * id and disabled are left out of the summary. For example, name "ch1" with every other key
	 * absent gives two spaces, "ch1", then ten spaces.
	 */
	public String getAll(){
		return this.list + " " + this.name + " " + this.frequency + " " + this.width + " " + this.band + " " + this.extensionChannel + " " + this.comentario;
	}
		
}
