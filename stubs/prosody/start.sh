#!/usr/bin/env bash
# Starts Prosody (the app's XMPP server) on 127.0.0.1:5222 with self-signed certificates made here.
# Usage: stubs/prosody/start.sh RUNDIR   (prints the pid; stop it with kill)
set -e
here=$(cd "$(dirname "$0")" && pwd)
run=${1:-/tmp/soltenix-prosody}
mkdir -p "$run/certs" "$run/data"
cp "$here/prosody.cfg.lua" "$run/prosody.cfg.lua"
for host in $(sed -n 's/^VirtualHost "\(.*\)"/\1/p' "$here/prosody.cfg.lua"); do
	[ -f "$run/certs/$host.crt" ] || openssl req -x509 -newkey rsa:2048 -nodes -days 365 \
		-subj "/CN=$host" -keyout "$run/certs/$host.key" -out "$run/certs/$host.crt" 2>/dev/null
done
cd "$run"
# the seed's members (id: mobile number, as the app logs in) and planners (at im-server.example and on each JID domain) get chat accounts
python3 - "$here/../seed.json" <<'PY' | while read user host pw; do
import json, sys
seed = json.load(open(sys.argv[1]))
for m in seed["members"]:
	print(m["memberAccount"], "im-server.example", m["loginPassword"])
for p in seed["planners"]:
	for host in ("im-server.example", "www.apphub.example", "www.service.example", "www.travel-service.example", "www.tripcenter.example", "www.planhub.example"):
		print(p["plannerId"], host, "123456")
PY
	prosodyctl --config "$run/prosody.cfg.lua" register "$user" "$host" "$pw" > /dev/null 2>&1
done
prosody --config "$run/prosody.cfg.lua" > "$run/stdout.log" 2>&1 &
echo $!
