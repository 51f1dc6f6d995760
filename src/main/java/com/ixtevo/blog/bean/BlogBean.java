/*
 * Plain holder for a blog's description, thematic code and archiving value, on top of the fields
 * inherited from AbstractFicheBean. Blog exposes each of these fields through matching accessors.
 */
package com.ixtevo.blog.bean;

import com.univ.objetspartages.bean.AbstractFicheBean;

/**
 * Bean de persistance d'un blog (table BLOG).
 */
public class BlogBean extends AbstractFicheBean {

    private String description;

    /**
     * Label code, turned into its text by Blog.getLibelleThematique.
     */
    private String thematique;

    /**
     * The add screen fills this with "0" by default.
     */
    private String archivage;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThematique() {
        return thematique;
    }

    public void setThematique(String thematique) {
        this.thematique = thematique;
    }

    public String getArchivage() {
        return archivage;
    }

    public void setArchivage(String archivage) {
        this.archivage = archivage;
    }
}
