/*
 * Plain holder for an article's lead text, body and keywords, on top of the fields inherited from
 * AbstractFicheBean. It has one getter and one setter per field and no logic.
 */
package com.ixtevo.blog.bean;

import com.univ.objetspartages.bean.AbstractFicheBean;

/**
 * Bean de persistance d'un article de blog (table ARTICLEBLOG).
 */
public class ArticleBlogBean extends AbstractFicheBean {

    private String chapeau;

    private String contenu;

    /**
     * Free keyword text. The search tests match a single word such as italie against it.
     */
    private String keywords;

    public String getChapeau() {
        return chapeau;
    }

    public void setChapeau(String chapeau) {
        this.chapeau = chapeau;
    }

    public String getContenu() {
        return contenu;
    }

    public void setContenu(String contenu) {
        this.contenu = contenu;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
