// Stand-in for the host portal: a database connection from the dataSource.
package com.univ.utils;

import com.jsbsoft.jtf.core.ApplicationContextManager;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

public class ContexteDao implements AutoCloseable {

    private final Connection connection;

    public ContexteDao() throws SQLException {
        connection = ApplicationContextManager.getCoreContextBean("dataSource", DataSource.class).getConnection();
    }

    public Connection getConnection() {
        return connection;
    }

    @Override
    public void close() throws SQLException {
        connection.close();
    }
}
