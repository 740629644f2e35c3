/*
 * Builds a database helper with four table descriptions once, at class load, and publishes in
 * cacheDatabase a CacheDao bound to the helper's writable database. The static block declares the
 * column layout of the cache, cookie, download and upload tables and attaches each table to the
 * helper. It then creates the exposed DAO and opens the database. Because all of this runs in the
 * static initializer, a failure here surfaces on first use of the class and leaves the class
 * unusable for the rest of the process.
 */
package unnamed;

import android.app.Application;

public abstract class CacheDatabaseInit {
    public static final CacheDao cacheDatabase;

    static {
        Object lock = OkGoDbHelper.lock;
        OkGoConfig config = OkGoHolder.instance;
        // The application must already be stored in the shared config before this class is first
        // touched; the check's message says so.
        Checks.checkNotNull(config.application, "please call OkGo.getInstance().init() first in application!");
        Application application = config.application;
        OkGoDbHelper dbHelper = new OkGoDbHelper(application, "okgo.db", null, 1);
        CacheDao cacheDao = new CacheDao("cache");
        dbHelper.cacheTable = cacheDao;
        CacheDao cookieDao = new CacheDao("cookie");
        dbHelper.cookieTable = cookieDao;
        CacheDao downloadDao = new CacheDao("download");
        dbHelper.downloadTable = downloadDao;
        CacheDao uploadDao = new CacheDao("upload");
        dbHelper.uploadTable = uploadDao;

        // The first column of the cache, download and upload tables uses the five-argument
        // ColumnDef constructor. The other columns give only a name and a SQL type.
        cacheDao.addColumn(new ColumnDef("key", true, true, 0, "VARCHAR"));
        cacheDao.addColumn(new ColumnDef("localExpire", "INTEGER"));
        cacheDao.addColumn(new ColumnDef("head", "BLOB"));
        cacheDao.addColumn(new ColumnDef("data", "BLOB"));

        cookieDao.addColumn(new ColumnDef("host", "VARCHAR"));
        cookieDao.addColumn(new ColumnDef("name", "VARCHAR"));
        cookieDao.addColumn(new ColumnDef("domain", "VARCHAR"));
        cookieDao.addColumn(new ColumnDef("cookie", "BLOB"));
        // A ColumnDef with no name whose columnNames lists host, name and domain together. It is
        // added to the cookie table after the table's plain columns.
        ColumnDef cookieKeys = new ColumnDef();
        String[] cookieIndex = new String[]{"host", "name", "domain"};
        cookieKeys.columnNames = cookieIndex;
        cookieDao.addColumn(cookieKeys);

        downloadDao.addColumn(new ColumnDef("tag", true, true, 0, "VARCHAR"));
        downloadDao.addColumn(new ColumnDef("url", "VARCHAR"));
        downloadDao.addColumn(new ColumnDef("folder", "VARCHAR"));
        downloadDao.addColumn(new ColumnDef("filePath", "VARCHAR"));
        downloadDao.addColumn(new ColumnDef("fileName", "VARCHAR"));
        downloadDao.addColumn(new ColumnDef("fraction", "VARCHAR"));
        downloadDao.addColumn(new ColumnDef("totalSize", "INTEGER"));
        downloadDao.addColumn(new ColumnDef("currentSize", "INTEGER"));
        downloadDao.addColumn(new ColumnDef("status", "INTEGER"));
        downloadDao.addColumn(new ColumnDef("priority", "INTEGER"));
        downloadDao.addColumn(new ColumnDef("date", "INTEGER"));
        downloadDao.addColumn(new ColumnDef("request", "BLOB"));
        downloadDao.addColumn(new ColumnDef("extra1", "BLOB"));
        downloadDao.addColumn(new ColumnDef("extra2", "BLOB"));
        downloadDao.addColumn(new ColumnDef("extra3", "BLOB"));

        uploadDao.addColumn(new ColumnDef("tag", true, true, 0, "VARCHAR"));
        uploadDao.addColumn(new ColumnDef("url", "VARCHAR"));
        uploadDao.addColumn(new ColumnDef("folder", "VARCHAR"));
        uploadDao.addColumn(new ColumnDef("filePath", "VARCHAR"));
        uploadDao.addColumn(new ColumnDef("fileName", "VARCHAR"));
        uploadDao.addColumn(new ColumnDef("fraction", "VARCHAR"));
        uploadDao.addColumn(new ColumnDef("totalSize", "INTEGER"));
        uploadDao.addColumn(new ColumnDef("currentSize", "INTEGER"));
        uploadDao.addColumn(new ColumnDef("status", "INTEGER"));
        uploadDao.addColumn(new ColumnDef("priority", "INTEGER"));
        uploadDao.addColumn(new ColumnDef("date", "INTEGER"));
        uploadDao.addColumn(new ColumnDef("request", "BLOB"));
        uploadDao.addColumn(new ColumnDef("extra1", "BLOB"));
        uploadDao.addColumn(new ColumnDef("extra2", "BLOB"));
        uploadDao.addColumn(new ColumnDef("extra3", "BLOB"));

        final CacheDao cacheDao1 = new CacheDao(0);
        // tableName is static, so this assignment is seen by every CacheDao, not only by
        // cacheDao1. Its value is the string CacheDao.
        CacheDao.tableName = CacheDao.class.getSimpleName();
        cacheDao1.factory = OkGoDbHelper.lock;
        // The database is opened last, after all four tables have been described on the helper.
        cacheDao1.cache = dbHelper.getWritableDatabase();
        cacheDatabase = cacheDao1;
    }
}
