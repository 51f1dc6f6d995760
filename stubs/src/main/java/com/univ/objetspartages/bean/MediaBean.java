// Stand-in for the host portal: a media.
package com.univ.objetspartages.bean;

public class MediaBean {

    private Long id;

    private String typeRessource;

    private String typeMedia;

    private String titre;

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public String getTypeRessource() { return typeRessource; }

    public void setTypeRessource(String typeRessource) { this.typeRessource = typeRessource; }

    public String getTypeMedia() { return typeMedia; }

    public void setTypeMedia(String typeMedia) { this.typeMedia = typeMedia; }

    public String getTitre() { return titre; }

    public void setTitre(String titre) { this.titre = titre; }
}
