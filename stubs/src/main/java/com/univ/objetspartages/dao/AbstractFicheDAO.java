// Stand-in for the host portal: a table read and written through Spring JDBC, columns named after the bean's properties.
package com.univ.objetspartages.dao;

import com.jsbsoft.jtf.core.ApplicationContextManager;

import java.beans.PropertyDescriptor;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.core.GenericTypeResolver;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.JdbcUtils;
import org.springframework.jdbc.support.KeyHolder;

public abstract class AbstractFicheDAO<T> {

    protected String tableName;

    protected String columnsNameForRequest;

    private final Class<?> type = GenericTypeResolver.resolveTypeArgument(getClass(), AbstractFicheDAO.class);

    protected void initColumns() {
        columnsNameForRequest = "T1.*";
    }

    private NamedParameterJdbcTemplate jdbc() {
        return new NamedParameterJdbcTemplate(ApplicationContextManager.getCoreContextBean("jdbc", JdbcTemplate.class));
    }

    @SuppressWarnings("unchecked")
    public List<T> select(String query, MapSqlParameterSource parametres) {
        return jdbc().query(query, parametres, (rs, ligne) -> {
            BeanWrapper bean = new BeanWrapperImpl(type);
            ResultSetMetaData meta = rs.getMetaData();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                String colonne = meta.getColumnLabel(i);
                String propriete = colonne.equalsIgnoreCase("ID_" + tableName) ? "id" : JdbcUtils.convertUnderscoreNameToPropertyName(colonne);
                if (bean.isWritableProperty(propriete)) {
                    bean.setPropertyValue(propriete, JdbcUtils.getResultSetValue(rs, i, bean.getPropertyType(propriete)));
                }
            }
            return (T) bean.getWrappedInstance();
        });
    }

    /** Colonnes et valeurs par paires ; une valeur vide ne filtre pas. */
    public List<T> selectPar(Object... colonnesValeurs) {
        initColumns();
        MapSqlParameterSource parametres = new MapSqlParameterSource();
        StringBuilder requete = new StringBuilder(String.format("select %s from `%s` T1 where 1 = 1", columnsNameForRequest, tableName));
        for (int i = 0; i < colonnesValeurs.length; i += 2) {
            if (colonnesValeurs[i + 1] != null && !"".equals(colonnesValeurs[i + 1])) {
                requete.append(" and T1.").append(colonnesValeurs[i]).append(" = :p").append(i);
                parametres.addValue("p" + i, colonnesValeurs[i + 1]);
            }
        }
        return select(requete.toString(), parametres);
    }

    public T selectPremier(Object... colonnesValeurs) {
        List<T> beans = selectPar(colonnesValeurs);
        return beans.isEmpty() ? null : beans.get(0);
    }

    public T getById(Long id) {
        return selectPremier("ID_" + tableName, id);
    }

    public void save(T bean) {
        BeanWrapper wrapper = new BeanWrapperImpl(bean);
        List<String> colonnes = new ArrayList<>();
        List<String> valeurs = new ArrayList<>();
        for (PropertyDescriptor propriete : wrapper.getPropertyDescriptors()) {
            if (wrapper.isWritableProperty(propriete.getName()) && !"id".equals(propriete.getName())) {
                colonnes.add(propriete.getName().replaceAll("([A-Z])", "_$1").toUpperCase());
                valeurs.add(":" + propriete.getName());
            }
        }
        BeanPropertySqlParameterSource parametres = new BeanPropertySqlParameterSource(bean);
        Long id = (Long) wrapper.getPropertyValue("id");
        if (id == null || id == 0) {
            KeyHolder cle = new GeneratedKeyHolder();
            jdbc().update(String.format("insert into `%s` (%s) values (%s)", tableName, String.join(", ", colonnes), String.join(", ", valeurs)), parametres, cle, new String[] {"ID_" + tableName});
            wrapper.setPropertyValue("id", cle.getKey().longValue());
        } else {
            List<String> affectations = new ArrayList<>();
            for (int i = 0; i < colonnes.size(); i++) {
                affectations.add(colonnes.get(i) + " = " + valeurs.get(i));
            }
            jdbc().update(String.format("update `%s` set %s where ID_%s = :id", tableName, String.join(", ", affectations), tableName), parametres);
        }
    }
}
