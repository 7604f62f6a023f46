// Stand-in for SQLDelight's android-driver (not served here; runtime 2.0.2 is): an SqlDriver over Android's
// SQLite through androidx.sqlite's framework helper; creates or migrates the file from the schema, runs
// statements and transactions, and tells query listeners about changed tables.
package app.cash.sqldelight.driver.android

import android.content.Context
import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema

/**
 * Every statement and query goes through the companion's query or update, which collect the
 * binders into a Statement and run it on the given database. Transactions form a per-thread chain,
 * and only the outermost one begins and ends the SQLite transaction. Listeners are kept per query
 * key under a lock and collected before any is called.
 */
class AndroidSqliteDriver(
    schema: SqlSchema<QueryResult.Value<Unit>>,
    context: Context,
    name: String? = null,
    vararg callbacks: AfterVersion,
) : SqlDriver {
    private val transactions = ThreadLocal<Transaction?>()
    private val listeners = LinkedHashMap<String, MutableSet<Query.Listener>>()
    private val openHelper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(name)
            .callback(object : SupportSQLiteOpenHelper.Callback(schema.version.toInt()) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    schema.create(DatabaseDriver(db))
                }

                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                    schema.migrate(DatabaseDriver(db), oldVersion.toLong(), newVersion.toLong(), *callbacks)
                }
            })
            .build(),
    )
    private val database: SupportSQLiteDatabase by lazy { openHelper.writableDatabase }

    /**
     * The identifier is ignored and each call compiles the SQL afresh, unlike SQLDelight's driver,
     * which caches prepared statements by identifier.
     */
    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> QueryResult<R>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<R> = query(database, sql, parameters, binders, mapper)

    override fun execute(identifier: Int?, sql: String, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)?): QueryResult<Long> =
        update(database, sql, parameters, binders)

    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        val enclosing = transactions.get()
        val transaction = Transaction(enclosing)
        transactions.set(transaction)
        if (enclosing == null) database.beginTransactionNonExclusive()
        return QueryResult.Value(transaction)
    }

    override fun currentTransaction(): Transacter.Transaction? = transactions.get()

    private inner class Transaction(override val enclosingTransaction: Transaction?) : Transacter.Transaction() {
        override fun endTransaction(successful: Boolean): QueryResult<Unit> {
            if (enclosingTransaction == null) {
                if (successful) database.setTransactionSuccessful()
                database.endTransaction()
            }
            transactions.set(enclosingTransaction)
            return QueryResult.Unit
        }
    }

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) { queryKeys.forEach { listeners.getOrPut(it) { LinkedHashSet() }.add(listener) } }
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) { queryKeys.forEach { listeners[it]?.remove(listener) } }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        val toNotify = LinkedHashSet<Query.Listener>()
        synchronized(listeners) { queryKeys.forEach { listeners[it]?.let(toNotify::addAll) } }
        toNotify.forEach(Query.Listener::queryResultsChanged)
    }

    override fun close() = openHelper.close()

    /** The driver handed to the schema while the helper creates or upgrades the database. */
    private class DatabaseDriver(private val db: SupportSQLiteDatabase) : SqlDriver {
        override fun <R> executeQuery(identifier: Int?, sql: String, mapper: (SqlCursor) -> QueryResult<R>, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)?) =
            query(db, sql, parameters, binders, mapper)
        override fun execute(identifier: Int?, sql: String, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)?) =
            update(db, sql, parameters, binders)
        // Starting a transaction here throws, unlike SQLDelight's driver, whose create and migrate
        // run on a full driver over the same database that can open transactions.
        override fun newTransaction(): QueryResult<Transacter.Transaction> = throw UnsupportedOperationException("Already inside the schema transaction")
        override fun currentTransaction(): Transacter.Transaction? = null
        override fun addListener(vararg queryKeys: String, listener: Query.Listener) {}
        override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {}
        override fun notifyListeners(vararg queryKeys: String) {}
        override fun close() {}
    }

    /** Collects the bound values, then binds them to the SQLite program. */
    private class Statement(override val sql: String, parameters: Int) : SqlPreparedStatement, SupportSQLiteQuery {
        private val binds = arrayOfNulls<Any>(parameters)
        override fun bindBytes(index: Int, bytes: ByteArray?) { binds[index] = bytes }
        override fun bindLong(index: Int, long: Long?) { binds[index] = long }
        override fun bindDouble(index: Int, double: Double?) { binds[index] = double }
        override fun bindString(index: Int, string: String?) { binds[index] = string }
        override fun bindBoolean(index: Int, boolean: Boolean?) { binds[index] = boolean?.let { if (it) 1L else 0L } }
        override val argCount: Int get() = binds.size
        override fun bindTo(statement: SupportSQLiteProgram) {
            binds.forEachIndexed { i, v ->
                when (v) {
                    null -> statement.bindNull(i + 1)
                    is ByteArray -> statement.bindBlob(i + 1, v)
                    is Long -> statement.bindLong(i + 1, v)
                    is Double -> statement.bindDouble(i + 1, v)
                    else -> statement.bindString(i + 1, v.toString())
                }
            }
        }
    }

    private class CursorWrapper(private val cursor: Cursor) : SqlCursor {
        override fun next(): QueryResult<Boolean> = QueryResult.Value(cursor.moveToNext())
        override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
        override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)
        override fun getBytes(index: Int): ByteArray? = if (cursor.isNull(index)) null else cursor.getBlob(index)
        override fun getDouble(index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)
        override fun getBoolean(index: Int): Boolean? = if (cursor.isNull(index)) null else cursor.getLong(index) == 1L
    }

    private companion object {
        fun <R> query(db: SupportSQLiteDatabase, sql: String, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)?, mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
            val statement = Statement(sql, parameters).apply { binders?.invoke(this) }
            return db.query(statement).use { mapper(CursorWrapper(it)) }
        }

        fun update(db: SupportSQLiteDatabase, sql: String, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)?): QueryResult<Long> {
            val statement = Statement(sql, parameters).apply { binders?.invoke(this) }
            return db.compileStatement(sql).use { compiled ->
                statement.bindTo(compiled)
                QueryResult.Value(compiled.executeUpdateDelete().toLong())
            }
        }
    }
}
