#!/usr/bin/env bash
# Starts PostgreSQL and the Parse Server the library talks to (127.0.0.1:1337/parse) in the
# background, and returns once /parse/health answers. Its log: backend/parse-server.log.
set -eu
cd "$(dirname "$0")"
pg_ctlcluster 15 main start 2>/dev/null || true
until pg_isready -q -h localhost; do sleep 1; done
su postgres -c "psql -tAc \"SELECT 1 FROM pg_roles WHERE rolname='fontscore'\"" | grep -q 1 ||
  su postgres -c "psql -c \"CREATE ROLE fontscore LOGIN SUPERUSER PASSWORD 'fontscore'\""
su postgres -c "psql -tAc \"SELECT 1 FROM pg_database WHERE datname='fontscore'\"" | grep -q 1 ||
  su postgres -c "createdb -O fontscore fontscore"
[ -d node_modules ] || npm ci --no-audit --no-fund
if ! curl -sf http://localhost:1337/parse/health >/dev/null; then
  nohup node server.js > parse-server.log 2>&1 &
fi
for _ in $(seq 120); do
  curl -sf http://localhost:1337/parse/health >/dev/null && exit 0
  sleep 1
done
echo "Parse Server did not answer; see backend/parse-server.log" >&2
exit 1
