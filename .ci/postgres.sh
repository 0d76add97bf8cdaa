# Sourced by .ci/run: starts a PostgreSQL cluster on localhost for the results-database and data-manager tests,
# and exports where it is (MOBIUS_DB_*), which the tests put into the database preferences.
PGBIN=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -1)
PGDIR=/tmp/mobius-pg
export MOBIUS_DB_HOST=localhost MOBIUS_DB_PORT=55432 MOBIUS_DB_USER=postgres MOBIUS_DB_PASS=mobius
if ! su postgres -c "$PGBIN/pg_ctl -D $PGDIR status" > /dev/null 2>&1; then
  rm -rf "$PGDIR" && mkdir -p "$PGDIR" && chown postgres "$PGDIR"
  echo "$MOBIUS_DB_PASS" > "$PGDIR.pw" && chown postgres "$PGDIR.pw"
  su postgres -c "$PGBIN/initdb -D $PGDIR -U postgres --pwfile=$PGDIR.pw -A md5" > /dev/null
  su postgres -c "$PGBIN/pg_ctl -D $PGDIR -o '-k /tmp -p $MOBIUS_DB_PORT -c listen_addresses=localhost' -l $PGDIR/log -w start" > /dev/null
fi
