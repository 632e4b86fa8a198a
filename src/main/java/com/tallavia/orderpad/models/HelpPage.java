package com.tallavia.orderpad.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * One help page: title, HTML text, its place in the pager (position, from 0) and an optional
 * image, downloaded from imageUrl into the app's files as image.
 */
@Table(name = "HelpPage")
public class HelpPage extends Model {

	@Column(name = "title")
	private String title;
	@Column(name = "text")
	private String text;
	@Column(name = "position")
	private int position;
	@Column(name = "imageUrl")
	private String imageUrl;
	@Column(name = "image")
	private String image;

	public HelpPage() {
		super();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
